/*
 * Each test uses TechnicianJobs to create a job, moves it with API calls to the state an action
 * needs, and performs the action in RecruitDetailActivity. It then checks the screen, and for two
 * of the actions also the value the server reports afterwards.
 */
package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.EvaluateActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.util.ServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Confirm cooperation, abandon a job, evaluate the employer. */
@RunWith(RobolectricTestRunner.class)
public class JobActionsTest {

    /**
     * Reads the technician's application status from the job detail, so server-side changes are
     * checked apart from the screen.
     */
    private static String status(TechnicianJobs t) throws Exception {
        return ServiceHolder.getEmployeeApi().getJobDetail(t.jobId).execute().body().getData().getApplyStatus();
    }

    /** The employer chose the technician; 确认合作 makes the job waiting. */
    @Test
    public void confirmCooperation() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        t.employerConfirms();
        RecruitDetailActivity c = t.openDetail("我的工作");
        View page = c.getWindow().getDecorView();
        TechnicianJobs.tap(page, "确认合作");
        // Waiting for 咨询 is how the test knows the screen redrew after the confirmation.
        TechnicianJobs.await(page, "咨询");
        assertEquals("waiting", status(t));
    }

    /** 放弃, confirmed in the dialog, drops the application and closes the screen. */
    @Test
    public void abandonApplication() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        RecruitDetailActivity c = t.openDetail("我的工作");
        c.findViewById(R.id.tv_quit).performClick();
        // The 放弃 tap only opens a dialog; nothing is sent until tv_confirm is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> c.isFinishing());
        // An abandoned application is reported with the status "zero".
        assertEquals("zero", status(t));
    }

    /** After the job, 去评价 opens the evaluation; the ratings sent show in the detail. */
    @Test
    public void evaluateEmployer() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        t.employerConfirms();
        ServiceHolder.getEmployeeOrderApi().getDeterminedApply(t.jobId).execute();
        t.jobEnded();
        RecruitDetailActivity c = t.openDetail("我的工作", "已完成");
        View page = c.getWindow().getDecorView();
        TechnicianJobs.tap(page, "去评价");
        Intent next = shadowOf(c).getNextStartedActivity();
        ActivityController<EvaluateActivity> e = Robolectric.buildActivity(EvaluateActivity.class, next).setup();
        ((RatingBar) e.get().findViewById(R.id.rating_instruction)).setRating(4);
        ((EditText) e.get().findViewById(R.id.et_remark)).setText("准时结款");
        // Sends the ratings; the screen finishes when the request is done.
        e.get().findViewById(R.id.tv_evaluate).performClick();
        Backend.await(() -> e.get().isFinishing());
        TechnicianJobs.await(page, "备注：准时结款");
        // Four stars are stored on a 10-point scale: 4 × 2 = 8, the same halving that the
        // employer-grade test reads back.
        assertEquals("8", ServiceHolder.getEmployeeOrderApi().getOrderEvaluation(t.jobId).execute().body().getData().getInstruction());
        e.destroy();
    }
}
