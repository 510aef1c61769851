package cn.lantatix.ui.job;

import static cn.lantatix.ui.job.TechnicianJobs.assertShown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 9, jobs 23, 27, 28, 36: the square, a job's detail, applying, and 我的工作. */
@RunWith(RobolectricTestRunner.class)
public class JobSquareTest {

    /** 23 + 27: the published job is in the square; a tap opens its detail. */
    @Test
    public void squareListsTheJobAndOpensItsDetail() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.await(root, t.intro);
        TechnicianJobs.tap(root, t.intro);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RecruitDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RecruitDetailActivity> detail = Robolectric.buildActivity(RecruitDetailActivity.class, next).setup();
        View page = detail.get().getWindow().getDecorView();
        TechnicianJobs.await(page, t.company);
        assertShown(page, t.intro);
        detail.destroy();
        main.destroy();
    }

    /** 28 + 36: applying from the detail; the job then stands in 我的工作's applied tab. */
    @Test
    public void applyThenMyJobsListsIt() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ActivityController<RecruitDetailActivity> detail = Robolectric.buildActivity(RecruitDetailActivity.class,
                new Intent().putExtra("JOB_ID", t.jobId)).setup();
        View page = detail.get().getWindow().getDecorView();
        TechnicianJobs.await(page, t.company);
        page.findViewById(R.id.tv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.fl_apply).getVisibility());
        detail.destroy();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.tap(root, "我的工作");
        TechnicianJobs.await(root, t.intro);
        main.destroy();
    }
}
