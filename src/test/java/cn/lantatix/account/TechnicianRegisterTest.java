/*
 * Walks a technician's sign-up through the app's own screens against the local backend, then reads
 * the saved profile back through ProfileApi. Each screen is opened with follow, which takes the
 * intent the previous screen started and builds the next activity from it, so extras pass between
 * screens as in the running app. The path runs from the login screen's 注册 link through the role
 * choice and the form with SMS code, password and city. It continues through the skill type and
 * level pages and CompleteRegisterActivity to MainActivity. The other account tests use follow
 * too.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.ui.activity.register.CompleteRegisterActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.register.RegisterChooseActivity;
import cn.lantatix.ui.activity.register.TechnicalLevelActivity;
import cn.lantatix.ui.activity.register.TechnicalTypeActivity;
import cn.lantatix.ui.activity.register.TechnicianRegisterActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import com.avos.avoscloud.AVOSCloud;

import io.galvafen.library.Config;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register as a technician, from the login screen to the technician home. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianRegisterTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Starts the screen the given activity just started, with the intent it used. */
    public static <T extends Activity> T follow(Activity from, Class<T> type, boolean wait) {
        // Waits only when the start follows a network answer; otherwise the intent must already be
        // queued.
        Intent next = LoginTest.nextIntent(from, wait);
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built with the captured intent so its extras reach the new screen; the activity is set
        // up and returned but not kept for tear-down.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void technicianRegistersWithSmsCodeCityAndSkill() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The 注册 link is found as the second child of the account field's parent rather than by
        // id.
        TextView link = (TextView) ((ViewGroup) login.findViewById(R.id.et_user).getParent()).getChildAt(1);
        assertEquals("注册", link.getText().toString());
        link.performClick();
        RegisterChooseActivity choose = follow(login, RegisterChooseActivity.class, false);
        choose.findViewById(R.id.tv_next).performClick();
        TechnicianRegisterActivity form = follow(choose, TechnicianRegisterActivity.class, false);

        // Same phone range as LoginTest.newAccount: "13" and nine digits from
        // 100000000..999999998.
        String phone = "13" + (100000000 + new Random().nextInt(899999999));
        ((EditText) form.findViewById(R.id.et_name)).setText("Zhang");
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        form.findViewById(R.id.tv_send).performClick();
        // The code exists only after the send request has reached the server, so it is polled for
        // this number before being typed in.
        Backend.await(() -> AVOSCloud.lastSmsCode(phone) != null);
        assertEquals("验证码已发送，请留意短信", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_identify)).setText(AVOSCloud.lastSmsCode(phone));
        ((EditText) form.findViewById(R.id.et_password)).setText("abc123");
        // The city picker fills from AreaApi (then LitePal) in the background; submit once it holds cities.
        TextView address = (TextView) form.findViewById(R.id.tv_address);
        // Each poll opens the city picker and submits it; while the cities are not loaded the
        // address stays empty and the loop repeats.
        Backend.await(() -> {
            form.findViewById(R.id.fl_city).performClick();
            form.findViewById(R.id.btnSubmit).performClick();
            return address.getText().length() > 0;
        });
        // The cities fetched for the picker are kept in the local Area table.
        assertTrue(org.litepal.crud.DataSupport.count(cn.lantatix.entity.Area.class) > 0);
        form.findViewById(R.id.cb_readed).performClick();
        form.findViewById(R.id.tv_next).performClick();
        CompleteRegisterActivity complete = follow(form, CompleteRegisterActivity.class, true);

        RecyclerView types = (RecyclerView) complete.findViewById(R.id.rv_type);
        // The last row opens TechnicalTypeActivity; after a level is applied the list holds two
        // rows, while the saved profile holds one skill.
        types.getChildAt(types.getChildCount() - 1).performClick();
        TechnicalTypeActivity type = follow(complete, TechnicalTypeActivity.class, false);
        // The options load in the background, so next is tapped only once they show.
        Backend.await(() -> ((RecyclerView) type.findViewById(R.id.rv_option)).getChildCount() > 0);
        type.findViewById(R.id.tv_next).performClick();
        TechnicalLevelActivity level = follow(type, TechnicalLevelActivity.class, false);
        level.findViewById(R.id.tv_apply).performClick();
        // Runs the main looper so the applied level reaches the complete screen's list before it
        // is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) complete.findViewById(R.id.rv_type)).getAdapter().getItemCount());

        // A gender is chosen before registering.
        complete.findViewById(R.id.rb_male).performClick();
        complete.findViewById(R.id.tv_register).performClick();
        follow(complete, MainActivity.class, true);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("employee", Config.getString("login_type"));

        // What the server now holds, read back as the technician's home reads it.
        UserDTO user = cn.lantatix.util.ServiceHolder.getProfileApi().getUserProfile(Config.getString("USER_ID")).execute().body();
        assertEquals("Zhang", user.getData().getName());
        // The single chosen skill is saved as one skill, even though the list above counted two
        // rows.
        assertEquals(1, user.getData().getSkills().size());
    }
}
