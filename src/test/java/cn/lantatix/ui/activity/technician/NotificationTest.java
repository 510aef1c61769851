/*
 * Robolectric test of a technician's invitation notices, run after Backend.start(). invite, acting
 * as a new employer, publishes a three-job demand and invites a new technician to all three jobs.
 * The test then logs the technician in and reaches NotificationActivity through MainActivity's
 * 我的工作 tab and the bell next to its title. It checks each action both in InformAdapter and in
 * Config's "unread_count". The steps share one list in order: opening marks row 0 read, the swipe
 * action deletes row 1, and mark-all-read then delete-all-read empty it, after which the server
 * reports no unread invitation.
 */
package cn.lantatix.ui.activity.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.entity.Inform;
import cn.lantatix.entity.Job;
import cn.lantatix.ui.activity.ImAccounts;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.adapter.InformAdapter;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A technician's invitations browsed, opened, deleted, marked read and cleared; the home badge
 * count.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void tearDown() {
        // Runs after each test, failed ones included.
        ImAccounts.finishAll();
    }

    /** The employer publishes a demand with three jobs and invites the technician to each (three "invit" notices). */
    private static void invite(String[] boss, String techId) throws Exception {
        // The publishing and invitation calls below run under the employer's session, so the
        // caller must log the technician in again afterwards.
        ImAccounts.login(boss);
        HashMap<String, Object> demand = new HashMap<>();
        demand.put("id", ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId());
        demand.put("introduction", "Messe Halle 3");
        demand.put("from", "2030-05-01");
        demand.put("to", "2030-05-03");
        demand.put("address", "Halle 3");
        List<Map<String, Object>> jobs = new ArrayList<>();
        // Three identical jobs still get three job ids, and so three invitation notices.
        for (int i = 0; i < 3; i++) {
            Map<String, Object> job = new HashMap<>();
            job.put("skill_id", "1");
            job.put("work_content_id", "1");
            job.put("number", "2");
            job.put("salary", "300");
            job.put("billing", "day");
            job.put("priority", "0");
            job.put("remarks", "");
            jobs.add(job);
        }
        demand.put("jobs", jobs);
        ServiceHolder.getEmployerApi().publishDemand(demand).execute();
        List<String> ids = new ArrayList<>();
        // The demand just published is read back as the first of getInvitedDemands for this
        // technician; all three of its job ids go into one confirmInvitation call.
        for (Job j : ServiceHolder.getEmployerApi().getInvitedDemands("0", techId).execute().body().getData().get(0).getJob()) {
            ids.add(j.getJob_id());
        }
        HashMap<String, Object> invite = new HashMap<>();
        invite.put("user_id", techId);
        invite.put("job_id", ids);
        ServiceHolder.getEmployerApi().confirmInvitation(invite).execute();
    }

    private static void confirm(NotificationActivity a, int button) {
        // Both bulk actions ask first: tv_confirm in the latest dialog accepts.
        a.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void browseOpenDeleteMarkAllReadAndDeleteRead() throws Exception {
        Backend.start();
        // register(false) gives the technician and register(true) the employer; element 0 is the
        // id that invite sends.
        String[] tech = ImAccounts.register(false);
        invite(ImAccounts.register(true), tech[0]);
        // invite left the employer logged in; the screens below must act as the technician.
        ImAccounts.login(tech);
        // The home's 我的工作 tab; the bell left of its title opens the notices.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ArrayList<View> tab = new ArrayList<>();
        main.get().getWindow().getDecorView().findViewsWithText(tab, "我的工作", View.FIND_VIEWS_WITH_TEXT);
        ((View) tab.get(0).getParent()).performClick();
        // tv_delete exists once the work tab's content is shown.
        Backend.await(() -> main.get().findViewById(R.id.tv_delete) != null);
        ArrayList<View> title = new ArrayList<>();
        main.get().findViewById(R.id.fl_content).findViewsWithText(title, "我的工作", View.FIND_VIEWS_WITH_TEXT);
        ((ViewGroup) title.get(0).getParent()).getChildAt(0).performClick();
        // MainActivity started the notice screen for result; the screen is built from that intent.
        ActivityController<NotificationActivity> c = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(main.get()).getNextStartedActivityForResult().intent).setup();
        NotificationActivity a = c.get();
        InformAdapter list = (InformAdapter) a.binding.rvInform.getAdapter();
        // All three invitations are listed and all three are counted unread.
        Backend.await(() -> list.size() == 3 && Config.getInt("unread_count", 0) == 3);

        // A tap opens the job and marks the notice read on the server
        a.binding.rvInform.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.top_wrapper).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RecruitDetailActivity.class.getName(), next.getComponent().getClassName());
        // Reading one notice lowers the count from 3 to 2.
        Backend.await(() -> ((Inform) list.get(0)).isRead() && Config.getInt("unread_count", 0) == 2);

        // The swiped row's action deletes that notice
        String deleted = ((Inform) list.get(1)).getId();
        a.binding.rvInform.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bottom_wrapper).performClick();
        Backend.await(() -> list.size() == 2);
        for (Object o : list.getData()) {
            assertFalse(deleted.equals(((Inform) o).getId()));
        }

        // Mark all read, then delete all read
        a.toggleEditMode();
        confirm(a, R.id.tv_set_all_read);
        // Both remaining rows stay; row 1 is now read too, and the count drops from 2 to 0.
        Backend.await(() -> list.size() == 2 && ((Inform) list.get(1)).isRead() && Config.getInt("unread_count", 0) == 0);
        confirm(a, R.id.tv_delete_all);
        // With every notice read, delete-all-read removes both, leaving a single entry that is not
        // an Inform rather than an empty adapter.
        Backend.await(() -> list.size() == 1 && !(list.get(0) instanceof Inform));
        // The server agrees that no unread invitation remains.
        assertEquals("0", ServiceHolder.getEmployeeApi().getUnreadNotifications().execute().body().getData().getInvit());
        c.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
