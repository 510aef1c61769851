/*
 * Robolectric tests of password recovery. The identify helper goes from login to
 * ForgetPasswordActivity, shows that a wrong captcha is refused, enters the real one, and returns
 * the ResetPasswordActivity. The technician test finishes the reset with the SMS code recorded
 * through AVOSCloud, after first checking that mismatched passwords are refused. The employer test
 * captures standard output to find the mailed reset link and calls it over HTTP. Both tests end by
 * logging in with the new password and checking the role's home screen.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.register.ForgetPasswordActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.register.ResetPasswordActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import com.avos.avoscloud.AVOSCloud;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Identify the account with the captcha, then reset the password by SMS code or by email. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Login → forgot link → the account and the captcha (read off the picture), then Next. */
    private static ResetPasswordActivity identify(String account) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot link is the first child of the user field's parent; it is found by position
        // and confirmed by its text.
        android.widget.TextView link = (android.widget.TextView) ((ViewGroup) login.findViewById(R.id.et_user).getParent()).getChildAt(0);
        assertEquals("忘记密码", link.getText().toString());
        link.performClick();
        ForgetPasswordActivity forget = TechnicianRegisterTest.follow(login, ForgetPasswordActivity.class, false);
        // The captcha exists only as a drawn picture, so its value is read by reflection from the
        // private verifyCode field.
        Field field = ForgetPasswordActivity.class.getDeclaredField("verifyCode");
        field.setAccessible(true);
        String captcha = (String) field.get(forget);
        ((EditText) forget.findViewById(R.id.et_phone)).setText(account);
        ((EditText) forget.findViewById(R.id.et_identify)).setText(captcha.equals("1234") ? "4321" : "1234");
        forget.findViewById(R.id.tv_next).performClick();
        // Waits on the main looper for the rejection toast before entering the real captcha.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.et_identify)).setText(captcha);
        forget.findViewById(R.id.tv_next).performClick();
        // The true flag is passed only for this step, which follows a submission that the backend
        // answers.
        return TechnicianRegisterTest.follow(forget, ResetPasswordActivity.class, true);
    }

    @Test
    public void technicianResetsByPhoneCode() throws Exception {
        // false asks for a technician account; element 0 is the account name used for the reset
        // and for logging in.
        String[] account = LoginTest.newAccount(false);
        ResetPasswordActivity reset = identify(account[0]);
        // The code is sent through the backend, so the test waits until AVOSCloud.lastSmsCode has
        // one for this number.
        Backend.await(() -> AVOSCloud.lastSmsCode(account[0]) != null);
        ((EditText) reset.findViewById(R.id.et_identify)).setText(AVOSCloud.lastSmsCode(account[0]));
        ((EditText) reset.findViewById(R.id.et_new)).setText("new123");
        ((EditText) reset.findViewById(R.id.et_repeat)).setText("new124");
        reset.findViewById(R.id.tv_apply).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_repeat)).setText("new123");
        reset.findViewById(R.id.tv_apply).performClick();
        // Success finishes the activity, so isFinishing marks the point where the reset has been
        // applied.
        Backend.await(reset::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), account[0], "new123");
        assertEquals(MainActivity.class.getName(), LoginTest.nextScreen(login, true));
    }

    @Test
    public void employerResetsByMail() throws Exception {
        String[] account = LoginTest.newAccount(true);
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // While identify runs, standard output goes to a buffer that auto-flushes on each line, so
        // the mail text sent there can be searched afterwards.
        System.setOut(new PrintStream(mail, true));
        try {
            identify(account[0]);
            Backend.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Standard output is restored in finally, so a failed identify still leaves it in
            // place for later tests.
            System.setOut(out);
        }
        // The user follows the mailed link and sets a new password there.
        Matcher link = Pattern.compile("(\\S+resetpwd/confirm/\\S+)NEW_PASSWORD").matcher(mail.toString());
        assertTrue(link.find());
        // The GET must return a 2xx status; anything else fails before the login check.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(link.group(1) + "mail123").build()).execute().isSuccessful());

        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), account[0], "mail123");
        assertEquals(EmployerHomeActivity.class.getName(), LoginTest.nextScreen(login, true));
    }
}
