/*
 * Robolectric test of the employer sign-up flow against the shared test backend. It goes from
 * login to the role choice, then through a registration that is first refused for a malformed
 * email and then accepted, landing on EmployerHomeActivity. Next, the mailed activation link is
 * opened. This hides the inactive-account banner, and the 发布 button is shown to open
 * EditOfferActivity.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.employer.EmployerFixtures;
import cn.lantatix.ui.activity.employer.EditOfferActivity;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.register.EmployerRegisterActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.register.RegisterChooseActivity;
import cn.lantatix.ui.fragment.TalentSquareFragment;

import io.galvafen.library.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Choosing a role, registering as an employer, activating by email, and the way into 发布 on the square. */
@RunWith(RobolectricTestRunner.class)
public class EmployerRegisterTest {

    @Before
    public void setUp() {
        // Starts the run-wide backend replacement on first use and points external storage at its
        // folder before each test.
        Backend.start();
    }

    @Test
    public void loginToRoleChoiceToEmployerHomeThenActivationByMail() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.et_user).getParent()).getChildAt(1).performClick();
        RegisterChooseActivity choose = TechnicianRegisterTest.follow(login, RegisterChooseActivity.class, false);
        // rb_needing picks the employer role, and tv_next then moves on to
        // EmployerRegisterActivity.
        choose.findViewById(R.id.rb_needing).performClick();
        choose.findViewById(R.id.tv_next).performClick();
        EmployerRegisterActivity form = TechnicianRegisterTest.follow(choose, EmployerRegisterActivity.class, false);
        // nanoTime gives each run a fresh address, because the backend lives for the whole test
        // run.
        String email = "r" + System.nanoTime() + "@mail.example";
        ((EditText) form.findViewById(R.id.et_name)).setText("Stand Co");
        ((EditText) form.findViewById(R.id.et_address)).setText("Hall 3");
        ((EditText) form.findViewById(R.id.et_email)).setText("not-an-email");
        ((EditText) form.findViewById(R.id.et_password)).setText("abc123");
        // The terms box is ticked so that only the malformed address can stop the first
        // submission.
        form.findViewById(R.id.cb_readed).performClick();
        form.findViewById(R.id.tv_register).performClick();
        // The refusal is checked straight after the click with no wait, so the email check must
        // happen on the client before any request.
        assertEquals("邮箱不合法", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        form.findViewById(R.id.tv_register).performClick();
        assertEquals(EmployerHomeActivity.class.getName(), LoginTest.nextScreen(form, true));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration must also store the role under login_type in Config.
        assertEquals("employer", Config.getString("login_type"));

        ActivityController<EmployerHomeActivity> home = Robolectric.buildActivity(EmployerHomeActivity.class).setup();
        View banner = home.get().findViewById(R.id.lly_send);
        // The banner's parent becomes visible only once the home screen has learned from the
        // backend that the account is still inactive.
        Backend.await(() -> ((View) banner.getParent()).getVisibility() == View.VISIBLE);
        // The mail's link, which the user opens; the next check hides the banner.
        EmployerFixtures.openMailedLink(() -> {
            // Tapping the banner resends the mail, and the hint text then changes to 再次发送邮件.
            banner.performClick();
            Backend.await(() -> "再次发送邮件".contentEquals(((TextView) home.get().findViewById(R.id.tv_hint)).getText()));
            return null;
        });
        assertEquals("验证邮件将于24小时后失效，请尽快登录您的邮箱完成密码重置。", ShadowToast.getTextOfLatestToast());
        // Asks the square fragment to recheck the account and waits until it no longer reports the
        // account as inactive.
        TalentSquareFragment.refreshAccountState();
        Backend.await(() -> !TalentSquareFragment.isAccountInactive());
        assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());
        TextView publish = (TextView) home.get().findViewById(R.id.tv_right);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        assertEquals(EditOfferActivity.class.getName(), LoginTest.nextScreen(home.get(), false));
        // Runs the home activity through pause, stop and destroy so it does not outlive the test.
        home.pause().stop().destroy();
    }
}
