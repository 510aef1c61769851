/*
 * Creates chat-test accounts on the server and signs them in through the real login screen. This
 * leaves the stored TOKEN and USER_ID and AppContext's current user as they are after a user's own
 * login. register returns the [id, account, token] array the tests pass around, and login takes
 * that array. Every account gets the password "abc123", which login types in.
 */
package cn.lantatix.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Set-up: accounts made through the app's Retrofit interface, logged in through LoginActivity. */
public final class ImAccounts {
    private ImAccounts() {
    }

    /** Registers an employee (phone) or employer (email) and returns [id, account, token]. */
    public static String[] register(boolean employer) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        String account;
        map.put("password", "abc123");
        if (employer) {
            account = "e" + Math.abs(new Random().nextLong()) + "@mail.example";
            map.put("role", "employer");
            map.put("email", account);
            map.put("company_name", "Firma " + account.substring(1, 5));
        } else {
            // The remainder is padded to nine digits, so the phone always has 11 characters: a
            // remainder of 42 gives "13000000042" and the name "Tech 0042".
            account = "13" + String.format("%09d", Math.abs(new Random().nextLong()) % 1000000000L);
            map.put("role", "employee");
            map.put("phone", account);
            map.put("name", "Tech " + account.substring(7));
            map.put("skill_ids", new ArrayList<String>());
        }
        LoginDTO dto = ServiceHolder.getAccountApi().register(map).execute().body();
        return new String[]{dto.getData().getId(), account, dto.getData().getToken()};
    }

    /** Logs in through the login screen, then loads the profile as the home screens do; closes the screens. */
    public static void login(String[] user) throws Exception {
        // Cleared so the wait below cannot pass on the previous user's token.
        Config.putString("TOKEN", "");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.et_user)).setText(user[1]);
        ((EditText) c.get().findViewById(R.id.et_password)).setText("abc123");
        c.get().findViewById(R.id.tv_login).performClick();
        Backend.await(() -> user[0].equals(Config.getString("USER_ID")) && !Config.getString("TOKEN").isEmpty());
        // An "@" marks an employer, whose profile comes from the employer endpoint; other accounts
        // use the user profile.
        AppContext.me().setUser(user[1].contains("@")
                ? ServiceHolder.getProfileApi().getEmployerProfile(user[0]).execute().body().getData()
                : ServiceHolder.getProfileApi().getUserProfile(user[0]).execute().body().getData());
        // Consumes the home intent the login recorded without starting it; tests open their home
        // screens themselves.
        shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().destroy();
        Backend.await(() -> true);
    }

    public static void finishAll() {
        AppManager.finishAllActivity();
    }
}
