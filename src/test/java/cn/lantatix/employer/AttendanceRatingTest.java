/*
 * Tests the employer's attendance and rating screens for a job with one hired technician, each
 * test running inside employerSession, which logs in a new employer before and closes every opened
 * screen after. The set-up publishes a demand and hires a new technician through EmployerFixtures.
 * Each test then moves the demand's dates with redate so it lists under 进行中 or 已结束, and opens its
 * detail from 我的招聘. Attendance is saved and read back, and checked again after the screen is
 * recreated as on rotation; ratings are saved and read back after the detail is reopened.
 */
package cn.lantatix.employer;

import static cn.lantatix.employer.EmployerFixtures.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.databinding.ItemJobRatingBinding;
import cn.lantatix.ui.activity.employer.JobRatingActivity;
import cn.lantatix.ui.activity.employer.SignInActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taking attendance, and rating the technicians of a finished job. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRatingTest {
    /**
     * The technician's name, login data and job id, made anew before each test so names differ
     * between tests.
     */
    private EmployerFixtures.Recruitment job;

    @Rule
    public final TestRule employerSession = EmployerFixtures.employerSession();

    @Before
    public void setUp() throws Exception {
        // The introduction 展台布电 is also the text the tests look for in the recruitment list.
        job = new EmployerFixtures.Recruitment("展台布电");
        EmployerFixtures.hire(job.technician, job.jobId);
    }

    @Test
    public void takeAttendanceOnTheFirstDay() throws Exception {
        // A range from today to three days on puts the job under 进行中 with today as its first day.
        EmployerFixtures.redate(0, 3);
        Activity detail = EmployerFixtures.recruitmentDetail("进行中", "展台布电");
        Backend.await(() -> shown(detail.getWindow().getDecorView(), "考勤"));
        Activity signIn = attendance(detail);
        // The bottom save button shows once the attendance list has loaded.
        Backend.await(() -> signIn.findViewById(R.id.tv_bottom).isShown());
        View row = row(EmployerFixtures.text(signIn.getWindow().getDecorView(), job.name));
        // The row's rb_female button and remark are set here and expected back unchanged on the
        // reopened screen.
        row.findViewById(R.id.rb_female).performClick();
        ((EditText) row.findViewById(R.id.et_remarks)).setText("迟到");
        signIn.findViewById(R.id.tv_bottom).performClick();
        Backend.await(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The button hides after saving, so the wait confirms the save went through before the
        // screen is finished.
        Backend.await(() -> !signIn.findViewById(R.id.tv_bottom).isShown());
        signIn.finish();

        // A second attendance screen loads from the server, so the checked button and remark there
        // prove they were saved.
        View saved = row(EmployerFixtures.text(attendance(detail).getWindow().getDecorView(), job.name));
        assertTrue(((RadioButton) saved.findViewById(R.id.rb_female)).isChecked());
        assertEquals("迟到", ((EditText) saved.findViewById(R.id.et_remarks)).getText().toString());
    }

    /** Turned, the attendance screen is made anew by the system and still shows the day's technician. */
    @Test
    public void attendanceAfterTurningTheScreen() throws Exception {
        EmployerFixtures.redate(0, 3);
        Activity detail = EmployerFixtures.recruitmentDetail("进行中", "展台布电");
        Backend.await(() -> shown(detail.getWindow().getDecorView(), "考勤"));
        attendance(detail);
        // recreate() destroys and rebuilds the last opened activity, the attendance screen, with
        // its intent; the technician's name must appear again from reloaded data.
        Activity turned = EmployerFixtures.turnLast();
        Backend.await(() -> shown(turned.getWindow().getDecorView(), job.name));
    }

    @Test
    public void rateTheTechnicianOfAFinishedJob() throws Exception {
        // A range from five days ago to yesterday ends the job, so it lists under 已结束 and offers
        // 去评价.
        EmployerFixtures.redate(-5, -1);
        Activity detail = EmployerFixtures.recruitmentDetail("已结束", "展台布电");
        View root = detail.getWindow().getDecorView();
        // The loading dialog closes once the confirmed users' evaluations came back.
        Backend.await(() -> shown(root, "去评价") && !ShadowDialog.getLatestDialog().isShowing());
        PublishDemandTest.tap(detail.findViewById(R.id.tv_bottom));
        ItemJobRatingBinding row = ratings(detail);
        // The values 3, 4 and 4.5 differ, so each bar's saved value can be told apart on reload,
        // and the half star checks that fractions survive.
        row.professionBar.setRating(3f);
        row.integrityBar.setRating(4f);
        row.attitudeBar.setRating(4.5f);
        row.remarksView.setText("准时");
        PublishDemandTest.tap(row.getRoot().getRootView().findViewById(R.id.tv_bottom));
        Backend.await(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened: the job is rated, so the detail shows 评价 (in the list under the header) at
        // once; its loading dialog closes once the saved evaluations have loaded.
        EmployerFixtures.closeAll();
        Activity again = EmployerFixtures.recruitmentDetail("已结束", "展台布电");
        View shownAgain = again.getWindow().getDecorView();
        RecyclerView sections = again.findViewById(R.id.rv_content);
        Backend.await(() -> {
            // The list is scrolled to its end on each poll so the 评价 row below the header is laid
            // out and visible to shown.
            sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
            return shown(shownAgain, "评价") && !ShadowDialog.getLatestDialog().isShowing();
        });
        // Earlier starts are dropped so ratings reads the activity this tap opens.
        shadowOf(again).clearNextStartedActivities();
        PublishDemandTest.tap(EmployerFixtures.text(shownAgain, "评价"));
        ItemJobRatingBinding saved = ratings(again);
        // A delta of 0 means the saved ratings must come back exactly.
        assertEquals(3f, saved.professionBar.getRating(), 0f);
        assertEquals(4f, saved.integrityBar.getRating(), 0f);
        assertEquals(4.5f, saved.attitudeBar.getRating(), 0f);
        assertEquals("准时", saved.remarksView.getText().toString());
    }

    /** Taps the detail's 考勤 button: the attendance screen it opens, once the technician's row shows. */
    private Activity attendance(Activity detail) {
        // On a job under 进行中 the detail's tv_bottom is the 考勤 button.
        PublishDemandTest.tap(detail.findViewById(R.id.tv_bottom));
        Activity signIn = EmployerFixtures.start(detail, SignInActivity.class);
        View root = signIn.getWindow().getDecorView();
        Backend.await(() -> shown(root, job.name));
        return signIn;
    }

    /** The rating screen the detail has just started, once it shows the technician: his row. */
    private ItemJobRatingBinding ratings(Activity detail) {
        Activity rating = EmployerFixtures.start(detail, JobRatingActivity.class);
        Backend.await(() -> shown(rating.getWindow().getDecorView(), job.name));
        // Climbs from the name's text view to its list row and takes that row's data binding.
        return DataBindingUtil.getBinding(row(EmployerFixtures.text(rating.getWindow().getDecorView(), job.name)));
    }

    /** The list row holding the view. */
    private static View row(View v) {
        // Climbs parents until reaching the direct child of a RecyclerView, which is the row; the
        // view passed in must sit inside such a list.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
