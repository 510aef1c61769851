package cn.lantatix.ui.activity.employer;

import static org.junit.Assert.assertEquals;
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

/**
 * Issue 11, job 73: an employer signs in on the login screen, a push on the employer channel
 * opens EmployerNotificationActivity, which lists the employer's notices; the swipe action
 * deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue11NotificationTest {

    @Test
    public void employerNotificationList() throws Exception {
        Backend.start();
        Random random = new Random();
        String email = "boss" + Math.abs(random.nextLong()) + "@mail.example";
        HashMap<String, Object> form = new HashMap<>();
        form.put("role", "employer");
        form.put("email", email);
        form.put("password", "secret12");
        form.put("company_name", "布展公司");
        ServiceHolder.getDataService().register(form).execute();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user)).setText(email);
        ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
        login.findViewById(R.id.tv_login).performClick();
        Backend.await(() -> "employer".equals(Config.getString("login_type")));

        // A technician whose skill (水暖工, which no other test uses, as the server is shared) matches
        // the demand the employer then publishes: the server notifies the employer of the match.
        HashMap<String, Object> tech = new HashMap<>();
        tech.put("role", "employee");
        tech.put("phone", "1" + (1000000000L + (long) (random.nextDouble() * 8999999999L)));
        tech.put("name", "王师傅");
        tech.put("password", "secret12");
        tech.put("skill_ids", new ArrayList<>(Collections.singletonList("4|11")));
        ServiceHolder.getDataService().register(tech).execute();
        HashMap<String, Object> job = new HashMap<>();
        job.put("skill_id", "4");
        job.put("work_content_id", "11");
        job.put("number", "1");
        job.put("salary", "300");
        HashMap<String, Object> demand = new HashMap<>();
        demand.put("id", ServiceHolder.getProductService().getDemandId().execute().body().getData().getId());
        demand.put("introduction", "车展搭建");
        demand.put("from", "2030-01-01");
        demand.put("to", "2030-01-05");
        demand.put("address", "上海");
        demand.put("jobs", Collections.singletonList(job));
        assertTrue(ServiceHolder.getProductService().publishDemand(demand).execute().isSuccessful());

        assertTrue(PushService.deliver("EmployerNotification", "{\"alert\":\"新通知\"}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(EmployerNotificationActivity.class.getName(), open.getComponent().getClassName());

        EmployerNotificationActivity screen = Robolectric.buildActivity(EmployerNotificationActivity.class, open).setup().get();
        RecyclerView list = screen.binding.rvInform;
        Backend.await(() -> screen.adapter.size() == 1 && screen.adapter.get(0) instanceof cn.lantatix.entity.Inform);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ItemInformNewBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(row.titleView.getText().toString().startsWith("王师傅"));

        row.bottomWrapper.performClick();
        Backend.await(() -> screen.adapter.size() == 0);
        assertEquals(0, ServiceHolder.getProductService().getLatestNotifications("0").execute().body().getData().size());
    }
}
