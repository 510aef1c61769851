/*
 * Checks the 我的工作 tab against an application made straight through the order API. Tapping the row
 * starts RecruitDetailActivity with the job's id, and 删除 in edit mode removes both the row and the
 * backend's order. myJobs builds the home, switches to the tab and waits for the job in
 * rv_content, so the application must exist before it is called.
 */
package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.util.ServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 我的工作 lists the applied job, opens it, and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    private ActivityController<MainActivity> myJobs(TechnicianJobs t) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.tap(root, "我的工作");
        TechnicianJobs.await(root, R.id.rv_content, t.intro);
        return main;
    }

    /** The applied job is in tab 1; a tap opens its detail with the order. */
    @Test
    public void appliedJobOpensItsDetail() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        // This call is what puts the job into the technician's list; without it, myJobs waits in
        // vain.
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        ActivityController<MainActivity> main = myJobs(t);
        TechnicianJobs.tap(main.get().findViewById(R.id.rv_content), t.intro);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RecruitDetailActivity.class.getName(), next.getComponent().getClassName());
        // The job's id travels as the JOB_ID string extra.
        assertEquals(t.jobId, next.getStringExtra("JOB_ID"));
        main.destroy();
    }

    /** 编辑, select the row, 删除: the order is gone, also when read back. */
    @Test
    public void deleteSelectedApplication() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        ActivityController<MainActivity> main = myJobs(t);
        View root = main.get().getWindow().getDecorView();
        // The delete button stays hidden until 编辑 is tapped.
        assertFalse(root.findViewById(R.id.tv_delete).isShown());
        TechnicianJobs.tap(root, "编辑");
        root.findViewById(R.id.tv_delete).performClick();
        // Nothing is selected yet, so the delete is refused at once with this toast.
        assertEquals("请至少选择一个订单", ShadowToast.getTextOfLatestToast());
        // In edit mode, a tap on the row selects it instead of opening the detail.
        TechnicianJobs.tap(root.findViewById(R.id.rv_content), t.intro);
        root.findViewById(R.id.tv_delete).performClick();
        Backend.await(() -> TechnicianJobs.find(root.findViewById(R.id.rv_content), t.intro) == null);
        // Reading page 0 of the undetermin orders back from the backend shows that the delete
        // reached the server, not just the list.
        assertTrue(ServiceHolder.getEmployeeOrderApi().getLatestOrders("undetermin", "0").execute().body().getData().getJobs().isEmpty());
        main.destroy();
    }
}
