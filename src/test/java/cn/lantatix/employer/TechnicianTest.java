/*
 * Robolectric tests for an employer acting on a technician. setUp registers a uniquely named
 * technician and publishes a 舞台搭建 demand through EmployerFixtures. One test goes from the home
 * list to the technician's profile and invites him to that demand. The other has the technician
 * apply, then opens the application from the recruitment's detail and confirms cooperation.
 */
package cn.lantatix.employer;

import static cn.lantatix.employer.EmployerFixtures.shown;
import static cn.lantatix.employer.EmployerFixtures.tapText;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.activity.employer.ConfirmActivity;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.employer.SendOfferActivity;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A technician's profile, inviting him to my jobs, and confirming cooperation with an applicant. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {
    /**
     * Id of the demand published in setUp; the apply test uses it for the technician's
     * application.
     */
    private String jobId;
    private String name;
    /**
     * The registered technician's login data, needed by EmployerFixtures.apply.
     */
    private LoginDTO.Data technician;

    @Rule
    public final TestRule employerSession = EmployerFixtures.employerSession();

    @Before
    public void setUp() throws Exception {
        name = EmployerFixtures.uniqueName("技工");
        technician = EmployerFixtures.technician(name);
        // The demand is published before the screens open, so the invitation screen can offer it.
        jobId = EmployerFixtures.demand("舞台搭建");
    }

    @Test
    public void inviteFromTheProfile() {
        Activity home = EmployerFixtures.open(EmployerHomeActivity.class, null);
        View root = home.getWindow().getDecorView();
        Backend.await(() -> shown(root, name));
        tapText(root, name);
        Activity info = EmployerFixtures.start(home, TechnicianInfoActivity.class);
        Backend.await(() -> shown(info.getWindow().getDecorView(), name));
        PublishDemandTest.tap(info.findViewById(R.id.tv_send_invitation));
        Activity send = EmployerFixtures.start(info, SendOfferActivity.class);
        // The job list has loaded once the demand's title shows; only then is the job row selected
        // and the invitation sent.
        Backend.await(() -> shown(send.getWindow().getDecorView(), "舞台搭建"));
        send.findViewById(R.id.fl_job).performClick();
        PublishDemandTest.tap(send.findViewById(R.id.tv_bottom));
        Backend.await(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmCooperationWithAnApplicant() throws Exception {
        // The technician applies before the detail opens, so the applicant list holds his name.
        EmployerFixtures.apply(technician, jobId);
        Activity detail = EmployerFixtures.recruitmentDetail("招聘中", "舞台搭建");
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.rv_content);
        // As in the recruitment tests, the detail has five rows and row 1 holds the applicants.
        Backend.await(() -> rows.getAdapter().getItemCount() == 5);
        rows.scrollToPosition(1);
        Backend.await(() -> shown(rows, name));
        tapText(rows, name);
        Activity info = EmployerFixtures.start(detail, TechnicianInfoActivity.class);
        // Confirming from the profile leads to ConfirmActivity, where 下一步 finishes and the success
        // toast follows.
        PublishDemandTest.tap(info.findViewById(R.id.tv_confirm));
        Activity confirm = EmployerFixtures.start(info, ConfirmActivity.class);
        tapText(confirm.getWindow().getDecorView(), "下一步");
        Backend.await(() -> "确认合作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
