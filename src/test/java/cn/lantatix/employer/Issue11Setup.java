package cn.lantatix.employer;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lantatix.dto.LoginDTO;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.util.HashMap;
import java.util.Random;

/** Issue 11 set-up: accounts made through the app's own Retrofit interfaces, and view look-ups. */
final class Issue11Setup {
    private static final Random RANDOM = new Random();

    private Issue11Setup() {
    }

    /** Registers an employer and logs the app in as it (Config as EmployerRegisterActivity writes it). */
    static String employer() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", "employer");
        map.put("company_name", "展览公司" + RANDOM.nextInt(100000));
        map.put("company_address", "上海市");
        map.put("email", "boss" + System.nanoTime() + "@mail.example");
        map.put("password", "abc123");
        LoginDTO.Data data = ServiceHolder.getDataService().register(map).execute().body().getData();
        Config.putString("login_type", "employer");
        Config.putString("USER_ID", data.getId());
        Config.putString("TOKEN", data.getToken());
        return data.getId();
    }

    /** Registers a technician (the app's own register call); the employer's login stays. */
    static String technician(String name) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", "employee");
        map.put("phone", "1" + (1000000000L + (long) (RANDOM.nextDouble() * 8999999999L)));
        map.put("name", name);
        map.put("password", "abc123");
        map.put("gender", "male");
        map.put("skill_ids", new String[]{"1|1"});
        return ServiceHolder.getDataService().register(map).execute().body().getData().getId();
    }

    /** The first visible view under root showing exactly this text. */
    static View text(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
