package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.AttendanceActivity;
import cn.lantatix.ui.activity.technician.EmployerInfoActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.util.ServiceHolder;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issue 9, jobs 34 and 35: my attendance for a job; the employer's info and jobs. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceEmployerTest {

    /** 34: after the job, the title icon opens the attendance the employer signed. */
    @Test
    public void myAttendance() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ServiceHolder.getCouponService().getUndeterminedApply(t.jobId).execute();
        t.employerConfirms();
        ServiceHolder.getCouponService().getDeterminedApply(t.jobId).execute();
        t.jobEnded();
        String day = LocalDate.now().minusDays(3).toString();
        t.employerSigns(day, "late", "迟到十分钟");
        RecruitDetailActivity c = t.openDetail("我的工作", "已完成");
        TechnicianJobs.titleRight(c.getWindow().getDecorView(), "招聘详情").performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AttendanceActivity> a = Robolectric.buildActivity(AttendanceActivity.class, next).setup();
        TechnicianJobs.await(a.get().getWindow().getDecorView(), "迟到十分钟");
        a.destroy();
    }

    /** 35: the employer row opens the employer's info with the company and its recruiting job. */
    @Test
    public void employerInfoWithJobs() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        RecruitDetailActivity c = t.openDetail();
        c.findViewById(R.id.lly_employer).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(EmployerInfoActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EmployerInfoActivity> e = Robolectric.buildActivity(EmployerInfoActivity.class, next).setup();
        View page = e.get().getWindow().getDecorView();
        TechnicianJobs.await(page, t.company);
        TechnicianJobs.await(page, t.intro);
        e.destroy();
    }
}
