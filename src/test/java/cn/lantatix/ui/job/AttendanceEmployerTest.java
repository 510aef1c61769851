/*
 * Each test builds a job through TechnicianJobs, moves it with API calls as the employer or the
 * technician, and opens its detail. From there the test builds the activity that a tap started,
 * using the recorded intent, and waits until the expected text appears. Three of the tests use
 * EmployerInfoActivity: one reads its company text, one pages through its job list and switches
 * tabs, and one reads its rating bar.
 */
package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.AttendanceActivity;
import cn.lantatix.ui.activity.technician.EmployerInfoActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.ui.adapter.EmployerInfoAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.util.ServiceHolder;

import java.time.LocalDate;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My attendance for a job; the employer's info and jobs. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceEmployerTest {

    /** After the job, the title icon opens the attendance the employer signed. */
    @Test
    public void myAttendance() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        // These API calls run in sequence, each on the state the previous one left, until the job
        // has ended and shows under 已完成.
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        t.employerConfirms();
        ServiceHolder.getEmployeeOrderApi().getDeterminedApply(t.jobId).execute();
        t.jobEnded();
        // LocalDate.toString gives the ISO form, e.g. 2024-05-07 for a date three days back.
        String day = LocalDate.now().minusDays(3).toString();
        t.employerSigns(day, "late", "迟到十分钟");
        RecruitDetailActivity c = t.openDetail("我的工作", "已完成");
        // titleRight finds the right-hand icon of the title bar labelled 招聘详情.
        TechnicianJobs.titleRight(c.getWindow().getDecorView(), "招聘详情").performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AttendanceActivity> a = Robolectric.buildActivity(AttendanceActivity.class, next).setup();
        TechnicianJobs.await(a.get().getWindow().getDecorView(), "迟到十分钟");
        a.destroy();
    }

    /** The employer row opens the employer's info with the company and its recruiting job. */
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

    /** After the second page of 招聘中, the 已结束 tab shows only its own (no) jobs. */
    @Test
    public void employerInfoTabAfterSecondPage() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        RecruitDetailActivity c = t.openDetail();
        // The employer publishes 20 more demands, so 招聘中 has a second page.
        t.as(t.employerToken);
        for (int i = 0; i < 20; i++) {
            HashMap<String, Object> more = new HashMap<>(t.demand);
            // Each copy of the demand gets a fresh id from getDemandId, so it is published as a
            // new job.
            more.put("id", ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId());
            // The suffix keeps each introduction distinct.
            more.put("introduction", t.intro + "-" + i);
            ServiceHolder.getEmployerApi().publishDemand(more).execute();
        }
        t.asTechnician();
        c.findViewById(R.id.lly_employer).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        ActivityController<EmployerInfoActivity> e = Robolectric.buildActivity(EmployerInfoActivity.class, next).setup();
        RecyclerView rows = (RecyclerView) e.get().findViewById(R.id.rv_info);
        EmployerInfoAdapter list = (EmployerInfoAdapter) rows.getAdapter();
        // There are now 21 recruiting jobs; the list holds one leading entry plus a first page of
        // 20, which makes 21.
        Backend.await(() -> list.size() == 21);
        // Scrolling to the end loads the second page.
        rows.scrollToPosition(list.getItemCount() - 1);
        // The second page adds the one remaining job, giving 22.
        Backend.await(() -> list.size() == 22);
        rows.scrollToPosition(0);
        // The tab row must be laid out again after scrolling back to the top before it can be
        // tapped.
        Backend.await(() -> rows.findViewById(R.id.tv_item3) != null);
        rows.findViewById(R.id.tv_item3).performClick();
        // The 已结束 tab keeps the leading entry and, having no jobs, adds only an empty view: 2
        // entries.
        Backend.await(() -> list.size() == 2 && list.get(1) instanceof EmptyViewModel);
        e.destroy();
    }

    /** An employer rated 7 of 10 by its technician shows three and a half stars. */
    @Test
    public void employerGradeShowsHalfStars() throws Exception {
        TechnicianJobs t = TechnicianJobs.rated("7");
        RecruitDetailActivity c = t.openDetail("我的工作", "已完成");
        c.findViewById(R.id.lly_employer).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        ActivityController<EmployerInfoActivity> e = Robolectric.buildActivity(EmployerInfoActivity.class, next).setup();
        TechnicianJobs.await(e.get().getWindow().getDecorView(), t.company);
        // A grade of 7 out of 10 is shown halved on the 5-star bar: 7 / 2 = 3.5. A delta of 0
        // demands the exact value.
        assertEquals(3.5f, ((RatingBar) e.get().findViewById(R.id.rating_grade)).getRating(), 0f);
        e.destroy();
    }
}
