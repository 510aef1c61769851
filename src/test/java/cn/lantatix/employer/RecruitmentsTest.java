/*
 * Robolectric tests for the employer's talent square, a recruitment's detail and ending a
 * recruitment. setUp creates a fresh 灯光搭建 recruitment through EmployerFixtures and has its
 * technician apply to it. The first test waits for that technician on the home square; the other
 * two open the recruitment through recruitmentDetail, then either read its applicant list or end
 * it through a confirm dialog.
 */
package cn.lantatix.employer;

import static cn.lantatix.employer.EmployerFixtures.shown;
import static cn.lantatix.employer.EmployerFixtures.tapText;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The talent square, my recruitments, a recruitment's detail, and ending it. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentsTest {
    /**
     * Built anew before each test; the tests use its technician, jobId and name.
     */
    private EmployerFixtures.Recruitment job;

    @Rule
    public final TestRule employerSession = EmployerFixtures.employerSession();

    @Before
    public void setUp() throws Exception {
        job = new EmployerFixtures.Recruitment("灯光搭建");
        // The application is made before any screen opens so that the detail's applicant list
        // already holds it.
        EmployerFixtures.apply(job.technician, job.jobId);
    }

    @Test
    public void talentSquareListsTheNewTechnician() {
        Activity home = EmployerFixtures.open(EmployerHomeActivity.class, null);
        View root = home.getWindow().getDecorView();
        Backend.await(() -> shown(root, job.name));
    }

    @Test
    public void myRecruitmentsOpenTheDetailWithTheApplicant() {
        Activity detail = EmployerFixtures.recruitmentDetail("招聘中", "灯光搭建");
        // The list 申请 (row 1, under the detail header) holds the technician who applied.
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.rv_content);
        // The detail list is complete at five rows; row 1 is the 申请 list.
        Backend.await(() -> rows.getAdapter().getItemCount() == 5);
        // Scrolling brings row 1 into view so that its child views exist for shown to find the
        // name.
        rows.scrollToPosition(1);
        Backend.await(() -> shown(rows, job.name));
    }

    @Test
    public void endRecruitment() {
        Activity detail = EmployerFixtures.recruitmentDetail("招聘中", "灯光搭建");
        // The loading dialog closes once the detail and its lists came back.
        Backend.await(() -> detail.findViewById(R.id.fl_bottom).getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing());
        PublishDemandTest.tap(detail.findViewById(R.id.tv_bottom));
        // The end button's confirmation becomes the latest dialog once it shows, and its 确定 then
        // ends the recruitment.
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapText(confirm.getWindow().getDecorView(), "确定");
        Backend.await(() -> "招聘已结束".equals(ShadowToast.getTextOfLatestToast()));
    }
}
