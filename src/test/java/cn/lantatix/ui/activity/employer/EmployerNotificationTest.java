/*
 * End-to-end Robolectric test of the employer's notice list, run after Backend.start(). It
 * registers an employer through AccountApi and signs in through LoginActivity's own fields. It
 * then registers two technicians, publishes a demand matching their skill, and drives each
 * technician's confirmation through confirm. A push on the "EmployerNotification" channel must
 * post a system notification whose intent opens EmployerNotificationActivity; the screen is built
 * from that intent, must list Wang's row, then gains Li's row on top while it runs, and loses it
 * to the swipe action. Every API call goes out under the token Config holds, so confirm swaps it
 * and puts the employer's back.
 */
package cn.lantatix.ui.activity.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.databinding.ItemInformNewBinding;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.entity.Inform;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.util.ServiceHolder;

import com.avos.avoscloud.PushService;

import io.galvafen.library.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An employer signs in on the login screen, a push on the employer channel
 * opens EmployerNotificationActivity, which lists the confirmations of the employer's technicians
 * (not their applications or matches); a technician's confirmation while it is open adds a row; the
 * swipe action deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerNotificationTest {
    /** The technician applies, the employer chooses him and he confirms: the app's own calls, each under its token. */
    private static void confirm(LoginDTO.Data tech, String jobId) throws Exception {
        // Every ServiceHolder call authenticates with Config's "TOKEN", so the employer's token is
        // saved here and restored at the end; the employer calls later in the test depend on that
        // restore.
        String boss = Config.getString("TOKEN");
        Config.putString("TOKEN", tech.getToken());
        // Under the technician's token: his application for the job.
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(jobId).execute();
        Config.putString("TOKEN", boss);
        HashMap<String, Object> choice = new HashMap<>();
        choice.put("job_id", jobId);
        choice.put("user_id", tech.getId());
        choice.put("type", "undetermin");
        // Under the employer's token again: the choice names the job and the technician by id.
        ServiceHolder.getEmployerApi().determineRecruit(choice).execute();
        Config.putString("TOKEN", tech.getToken());
        // Back under the technician's token, the confirmation; the assertion stops the test here
        // if the server refused it, before any confirmation notice is awaited.
        assertTrue(ServiceHolder.getEmployeeOrderApi().getDeterminedApply(jobId).execute().isSuccessful());
        Config.putString("TOKEN", boss);
    }

    @Test
    public void employerNotificationList() throws Exception {
        // Must run before any ServiceHolder call below.
        Backend.start();
        Random random = new Random();
        // A fresh address per run, so registration does not collide with employers left on the
        // shared server by earlier runs.
        String email = "boss" + Math.abs(random.nextLong()) + "@mail.example";
        HashMap<String, Object> form = new HashMap<>();
        form.put("role", "employer");
        form.put("email", email);
        form.put("password", "secret12");
        form.put("company_name", "布展公司");
        ServiceHolder.getAccountApi().register(form).execute();

        // Sign-in goes through the real screen so the app stores the session itself; setup() takes
        // the screen through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user)).setText(email);
        ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
        login.findViewById(R.id.tv_login).performClick();
        // The login answer arrives asynchronously; login_type becoming "employer" shows the
        // session has been stored.
        Backend.await(() -> "employer".equals(Config.getString("login_type")));

        // Technicians whose skill (水暖工, which no other test uses, as the server is shared) matches
        // the demand the employer then publishes: the server notifies the employer of each match and
        // then of each application, which the list leaves out.
        HashMap<String, Object> tech = new HashMap<>();
        tech.put("role", "employee");
        // Eleven digits starting with 1: nextDouble 0.5 gives 1000000000 + 4499999999 =
        // 5499999999, hence "15499999999"; the sum stays between 1000000000 and 9999999999, so the
        // length is always 11.
        tech.put("phone", "1" + (1000000000L + (long) (random.nextDouble() * 8999999999L)));
        tech.put("name", "王师傅");
        tech.put("password", "secret12");
        tech.put("skill_ids", new ArrayList<>(Collections.singletonList("4|11")));
        LoginDTO.Data wang = ServiceHolder.getAccountApi().register(tech).execute().body().getData();
        // Same form with a new phone and name, so both technicians carry the same skill_ids.
        tech.put("phone", "1" + (1000000000L + (long) (random.nextDouble() * 8999999999L)));
        tech.put("name", "李师傅");
        LoginDTO.Data li = ServiceHolder.getAccountApi().register(tech).execute().body().getData();
        HashMap<String, Object> job = new HashMap<>();
        job.put("skill_id", "4");
        job.put("work_content_id", "11");
        job.put("number", "2");
        job.put("salary", "300");
        HashMap<String, Object> demand = new HashMap<>();
        // The demand's id is asked from the server first and sent back inside the demand.
        demand.put("id", ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId());
        demand.put("introduction", "车展搭建");
        demand.put("from", "2030-01-01");
        demand.put("to", "2030-01-05");
        demand.put("address", "上海");
        demand.put("jobs", Collections.singletonList(job));
        assertTrue(ServiceHolder.getEmployerApi().publishDemand(demand).execute().isSuccessful());
        // The employer is new, so the first recruiting demand is the one just published; its
        // single job gives the id both technicians confirm.
        String jobId = ServiceHolder.getEmployerApi().getRecruitments("0", "recruiting").execute().body()
                .getData().getDemands().get(0).getJob().get(0).getJob_id();
        confirm(wang, jobId);

        // The assertion requires the push on the employer channel to be accepted; the app then
        // posts a system notification for it.
        assertTrue(PushService.deliver("EmployerNotification", "{\"alert\":\"新通知\"}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = null;
        // Every posted notification is scanned; the last one whose content intent targets
        // EmployerNotificationActivity is kept, so the screen opens with the exact intent a tap
        // would send.
        for (android.app.Notification posted : shadowOf(manager).getAllNotifications()) {
            Intent target = shadowOf(posted.contentIntent).getSavedIntent();
            open = EmployerNotificationActivity.class.getName().equals(target.getComponent().getClassName()) ? target : open;
        }
        assertNotNull(open);

        ActivityController<EmployerNotificationActivity> shown = Robolectric.buildActivity(EmployerNotificationActivity.class, open).setup();
        EmployerNotificationActivity screen = shown.get();
        RecyclerView list = screen.binding.rvInform;
        // Size alone is not enough: the single entry must also be an Inform, not some other item
        // the adapter can hold.
        Backend.await(() -> screen.adapter.size() == 1 && screen.adapter.get(0) instanceof Inform);
        // Only Wang's confirmation is listed; the match and application notices the server also
        // sent are left out.
        assertEquals("王师傅确认了工作", title(list, 0));

        // Li confirms while the list is open: the server's push (PushConversation) adds his row.
        confirm(li, jobId);
        Backend.await(() -> screen.adapter.size() == 2);
        // Newest first: Li's row sits above Wang's.
        assertEquals("李师傅确认了工作", title(list, 0));
        assertEquals("王师傅确认了工作", title(list, 1));

        ((ItemInformNewBinding) DataBindingUtil.getBinding(list.getChildAt(0))).bottomWrapper.performClick();
        // The top row, Li's, was deleted through its swipe action; the server's employer_confirm
        // list then holding one notice shows that the deletion reached it.
        Backend.await(() -> screen.adapter.size() == 1);
        assertEquals(1, ServiceHolder.getEmployerApi().getLatestNotificationsByType("employer_confirm", "0").execute().body().getData().size());
        shown.pause().stop().destroy();
    }

    private static String title(RecyclerView list, int row) {
        // RecyclerView creates its child views only on layout; measuring and laying out at
        // 1000x1000 fills them, and getChildAt then counts the laid-out rows from the top.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ItemInformNewBinding binding = DataBindingUtil.getBinding(list.getChildAt(row));
        return binding.titleView.getText().toString();
    }
}
