package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.account.TechnicianRegisterTest;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.robolectric.Robolectric;

/**
 * Set-up: an employer who published a demand with one job (electrician, 强电布线, in 上海市)
 * and a technician with that skill, both made through the app's own Retrofit interfaces; the
 * technician stays logged in (Config TOKEN, USER_ID, login_type and AppContext's user).
 */
final class TechnicianJobs {
    static final Random RANDOM = new Random();

    String employerId;
    String employerToken;
    String company;
    String intro;
    String jobId;
    String technicianId;
    String technicianToken;
    HashMap<String, Object> demand = new HashMap<>();

    /** A job of a new employer that its technician did and then rated with this score on every count. */
    static TechnicianJobs rated(String score) throws IOException {
        TechnicianJobs t = TechnicianJobs.create();
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(t.jobId).execute();
        t.employerConfirms();
        ServiceHolder.getEmployeeOrderApi().getDeterminedApply(t.jobId).execute();
        t.jobEnded();
        HashMap<String, Object> rate = new HashMap<>();
        rate.put("job_id", t.jobId);
        for (String key : new String[]{"instruction", "rational", "payment", "teamwork"}) {
            rate.put(key, score);
        }
        ServiceHolder.getEmployeeOrderApi().evaluateOrder(rate).execute();
        return t;
    }

    static TechnicianJobs create() throws IOException {
        Backend.start();
        TechnicianJobs t = new TechnicianJobs();
        String tag = Long.toString(Math.abs(RANDOM.nextLong()), 36);
        t.company = "展装" + tag;
        t.intro = "展台搭建" + tag;
        HashMap<String, Object> employer = new HashMap<>();
        employer.put("role", "employer");
        employer.put("email", "e" + tag + "@mail.example");
        employer.put("password", "secret12");
        employer.put("company_name", t.company);
        employer.put("company_address", "上海市浦东新区");
        LoginDTO.Data e = ServiceHolder.getAccountApi().register(employer).execute().body().getData();
        t.employerId = e.getId();
        t.employerToken = e.getToken();
        t.as(t.employerToken);
        String demandId = ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId();
        HashMap<String, Object> job = new HashMap<>();
        job.put("skill_id", 1);
        job.put("work_content_id", 1);
        job.put("number", 2);
        job.put("salary", "300");
        job.put("billing", "day");
        job.put("remarks", "自带工具");
        HashMap<String, Object> demand = t.demand;
        demand.put("id", demandId);
        demand.put("introduction", t.intro);
        demand.put("from", LocalDate.now().plusDays(10).toString());
        demand.put("to", LocalDate.now().plusDays(12).toString());
        demand.put("province_id", 2);
        demand.put("city_id", 2);
        demand.put("address", "上海市");
        demand.put("detail_address", "国家会展中心");
        demand.put("jobs", Collections.singletonList(job));
        ServiceHolder.getEmployerApi().publishDemand(demand).execute();
        t.jobId = ServiceHolder.getEmployerApi().getRecruitments("0", "recruiting").execute().body()
                .getData().getDemands().get(0).getJob().get(0).getJob_id();

        HashMap<String, Object> technician = new HashMap<>();
        technician.put("role", "employee");
        technician.put("phone", "1" + (1000000000L + (long) (RANDOM.nextDouble() * 8999999999L)));
        technician.put("password", "secret12");
        technician.put("name", "李师傅");
        technician.put("gender", "male");
        technician.put("province_id", 2);
        technician.put("city_id", 2);
        technician.put("skill_ids", Collections.singletonList("1|1"));
        LoginDTO.Data w = ServiceHolder.getAccountApi().register(technician).execute().body().getData();
        t.technicianId = w.getId();
        t.technicianToken = w.getToken();
        t.asTechnician();
        return t;
    }

    void as(String token) {
        Config.putString("TOKEN", token);
    }

    void asTechnician() throws IOException {
        as(technicianToken);
        Config.putString("USER_ID", technicianId);
        Config.putString("login_type", "employee");
        AppContext.me().setUser(ServiceHolder.getProfileApi().getUserProfile(technicianId).execute().body().getData());
    }

    /** The employer chooses the technician for the job (确认合作 on the employer's side). */
    void employerConfirms() throws IOException {
        as(employerToken);
        HashMap<String, Object> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("user_id", technicianId);
        map.put("type", "undetermin");
        ServiceHolder.getEmployerApi().determineRecruit(map).execute();
        asTechnician();
    }

    /** The employer moves the demand's dates into the past: the job is over (finish). */
    void jobEnded() throws IOException {
        as(employerToken);
        demand.put("from", LocalDate.now().minusDays(5).toString());
        demand.put("to", LocalDate.now().minusDays(2).toString());
        ServiceHolder.getEmployerApi().publishDemand(demand).execute();
        asTechnician();
    }

    /** The employer signs the technician's attendance for a day of the job. */
    void employerSigns(String date, String status, String remarks) throws IOException {
        as(employerToken);
        HashMap<String, Object> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("date", date);
        map.put("sign", Collections.singletonList(technicianId + "|" + status + "|" + remarks));
        ServiceHolder.getEmployerApi().signAttendance(map).execute();
        asTechnician();
    }

    /**
     * Opens the job's detail as the technician does: the home shows the job square, or the tabs
     * tapped first (e.g. 我的工作, 已完成); a tap on the job's row starts the detail, shown once it
     * has the company.
     */
    RecruitDetailActivity openDetail(String... tabs) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        for (String tab : tabs) {
            await(root, tab);
            tap(root, tab);
        }
        await(root, intro);
        tap(root, intro);
        RecruitDetailActivity detail = TechnicianRegisterTest.follow(main, RecruitDetailActivity.class, true);
        await(detail.getWindow().getDecorView(), company);
        return detail;
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View in(View root, int id) {
        return id == View.NO_ID ? root : root.findViewById(id);
    }

    /** The visible TextView showing exactly this text. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The right button of the title bar that shows this title (view_title_bar's third text). */
    static View titleRight(View root, String title) {
        return ((ViewGroup) find(root, title).getParent()).getChildAt(2);
    }

    /** Taps the text, that is its nearest clickable view (a list row's). */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void await(View root, String text) {
        await(root, View.NO_ID, text);
    }

    /** Waits until the view with this id (the root itself for NO_ID) shows the text. */
    static void await(View root, int id, String text) {
        try {
            Backend.await(() -> in(root, id) != null && find(in(root, id), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
    }

    static void assertShown(View root, String text) {
        assertEquals(text, find(root, text) == null ? texts(root).toString() : text);
    }
}
