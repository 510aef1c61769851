package cn.lantatix.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Set-up for the employer tests: accounts made through the app's own Retrofit interfaces, and view look-ups. */
public final class EmployerFixtures {
    private static final Random RANDOM = new Random();

    private EmployerFixtures() {
    }

    /**
     * What every test in this package starts and ends with, as a rule: before, the local backend up and the app
     * logged in as a new employer; after, the screens it opened destroyed (closeAll).
     */
    static TestRule employerSession() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                Backend.start();
                employer();
            }

            @Override
            protected void after() {
                closeAll();
            }
        };
    }

    /** A technician name for one test: the prefix and five digits of the clock. */
    static String uniqueName(String prefix) {
        return prefix + System.nanoTime() % 100000;
    }

    /** What the recruitment tests start from: a new technician (name) and a published demand (jobId). */
    static final class Recruitment {
        final String name = uniqueName("技工");
        final LoginDTO.Data technician;
        final String jobId;

        Recruitment(String introduction) throws Exception {
            technician = technician(name);
            jobId = demand(introduction);
        }
    }

    /**
     * The detail of the only demand, as the employer reaches it: the home's 我的招聘 page, the list
     * tab (招聘中, 进行中 or 已结束), the demand's job row.
     */
    static Activity recruitmentDetail(String tab, String introduction) {
        Activity home = open(EmployerHomeActivity.class, null);
        View root = home.getWindow().getDecorView();
        tapText(root, "我的招聘");
        Backend.await(() -> shown(root, tab));
        tapText(root, tab);
        Backend.await(() -> shown(root, introduction));
        home.findViewById(R.id.fl_job).performClick();
        return start(home, OfferDetailActivity.class);
    }

    /** Registers an employer and logs the app in as it (Config as EmployerRegisterActivity writes it). */
    static String employer() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", "employer");
        map.put("company_name", "展览公司" + RANDOM.nextInt(100000));
        map.put("company_address", "上海市");
        map.put("email", "boss" + System.nanoTime() + "@mail.example");
        map.put("password", "abc123");
        LoginDTO.Data data = ServiceHolder.getAccountApi().register(map).execute().body().getData();
        Config.putString("login_type", "employer");
        Config.putString("USER_ID", data.getId());
        Config.putString("TOKEN", data.getToken());
        return data.getId();
    }

    /** Activates the employer's account: the app's call that mails the link, then the link. */
    static void activate() throws Exception {
        openMailedLink(() -> ServiceHolder.getAccountApi().sendEmail().execute());
    }

    /** Runs the step that mails the activation link (the server prints the mail), then opens the link as the user does. */
    public static void openMailedLink(Callable<?> step) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            step.call();
        } finally {
            System.setOut(out);
        }
        Matcher link = Pattern.compile("activate at (\\S+)").matcher(mail.toString());
        assertTrue(link.find());
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(link.group(1)).build()).execute().isSuccessful());
    }

    /** Registers a technician (the app's own register call); the employer's login stays. */
    static LoginDTO.Data technician(String name) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", "employee");
        map.put("phone", "1" + (1000000000L + (long) (RANDOM.nextDouble() * 8999999999L)));
        map.put("name", name);
        map.put("password", "abc123");
        map.put("gender", "male");
        map.put("skill_ids", new String[]{"1|1"});
        return ServiceHolder.getAccountApi().register(map).execute().body().getData();
    }

    private static HashMap<String, Object> lastDemand;

    /** Publishes a recruiting demand with one position (电工/强电布线) through the app's interface; its job id. */
    static String demand(String introduction) throws Exception {
        String id = ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("introduction", introduction);
        map.put("project_type_id", "1");
        map.put("province_id", "2");
        map.put("city_id", "2");
        map.put("address", "会展中心");
        map.put("payment", "cash");
        HashMap<String, String> job = new HashMap<>();
        job.put("skill_id", "1");
        job.put("work_content_id", "1");
        job.put("number", "2");
        job.put("salary", "500");
        job.put("billing", "day");
        map.put("jobs", Collections.singletonList(job));
        lastDemand = map;
        redate(10, 20);
        return ServiceHolder.getEmployerApi().getRecruitments("0", "recruiting").execute().body()
                .getData().getDemands().get(0).getJob().get(0).getJob_id();
    }

    /** Edits the last demand's dates (days from today), as editing a published demand does. */
    static void redate(int from, int to) throws Exception {
        lastDemand.put("from", LocalDate.now().plusDays(from).toString());
        lastDemand.put("to", LocalDate.now().plusDays(to).toString());
        ServiceHolder.getEmployerApi().publishDemand(lastDemand).execute();
    }

    /** The employer chooses the technician and he accepts (the app's own calls, each under its token). */
    static void hire(LoginDTO.Data technician, String jobId) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("user_id", technician.getId());
        map.put("type", "invit");
        ServiceHolder.getEmployerApi().determineRecruit(map).execute();
        String token = Config.getString("TOKEN");
        Config.putString("TOKEN", technician.getToken());
        ServiceHolder.getEmployeeOrderApi().getDeterminedApply(jobId).execute();
        Config.putString("TOKEN", token);
    }

    /** The technician applies for the job (the app's own call, under the technician's token). */
    static void apply(LoginDTO.Data technician, String jobId) throws Exception {
        String token = Config.getString("TOKEN");
        Config.putString("TOKEN", technician.getToken());
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(jobId).execute();
        Config.putString("TOKEN", token);
    }

    /** Taps the nearest clickable view around the first one showing text. */
    public static void tapText(View root, String text) {
        View v = text(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Starts an activity as the system would (created, started, resumed, shown). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    /** Opens the activity that from has just started, checking it is of the given type. */
    static Activity start(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Makes the screen opened last anew, as the system does when the screen is turned. */
    static Activity turnLast() {
        return OPEN.get(OPEN.size() - 1).recreate().get();
    }

    /**
     * Destroys what open started, newest first, so no screen stays on the event bus. First the
     * answers still on their way reach their screens, and not a later test's.
     */
    static void closeAll() {
        try {
            java.lang.reflect.Field client = cn.lantatix.api.ApiClient.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            Backend.await(() -> calls.runningCallsCount() == 0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Lets one frame pass (layout of changed lists), then looks for the text. */
    static boolean shown(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    /** The first visible view under root showing exactly this text. */
    static View text(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
