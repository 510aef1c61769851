package cn.lantatix.employer;

import static cn.lantatix.employer.Issue11Setup.shown;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.activity.employer.JobRatingActivity;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;
import cn.lantatix.ui.activity.employer.SignInActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 63 (take attendance) and 64 (rate the technicians of a finished job). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRatingTest {
    private String jobId;
    private String name;

    @Rule
    public final TestRule employerSession = Issue11Setup.employerSession();

    @Before
    public void setUp() throws Exception {
        name = Issue11Setup.uniqueName("技工");
        LoginDTO.Data technician = Issue11Setup.technician(name);
        jobId = Issue11Setup.demand("展台布电");
        Issue11Setup.hire(technician, jobId);
    }

    @Test
    public void takeAttendanceOnTheFirstDay() throws Exception {
        Issue11Setup.redate(0, 3);
        Activity detail = detail(1);
        Backend.await(() -> shown(detail.getWindow().getDecorView(), "考勤"));
        PublishDemandTest.tap(detail.findViewById(R.id.tv_bottom));
        Activity signIn = Issue11Setup.start(detail, SignInActivity.class);
        View root = signIn.getWindow().getDecorView();
        Backend.await(() -> shown(root, name) && root.findViewById(R.id.tv_bottom).isShown());
        root.findViewById(R.id.tv_bottom).performClick();
        Backend.await(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> !root.findViewById(R.id.tv_bottom).isShown());
    }

    @Test
    public void rateTheTechnicianOfAFinishedJob() throws Exception {
        Issue11Setup.redate(-5, -1);
        Activity detail = detail(2);
        // The loading dialog closes once the confirmed users' evaluations came back.
        Backend.await(() -> shown(detail.getWindow().getDecorView(), "去评价") && !ShadowDialog.getLatestDialog().isShowing());
        PublishDemandTest.tap(detail.findViewById(R.id.tv_bottom));
        Activity rating = Issue11Setup.start(detail, JobRatingActivity.class);
        Backend.await(() -> shown(rating.getWindow().getDecorView(), name));
        PublishDemandTest.tap(rating.findViewById(R.id.tv_bottom));
        Backend.await(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity detail(int offerType) {
        Intent intent = new Intent().putExtra("JOB_ID", jobId).putExtra("offer_type", offerType);
        return Issue11Setup.open(OfferDetailActivity.class, intent);
    }
}
