/*
 * Opens a job's detail as the technician and taps 咨询. The test checks that the started intent
 * targets ChatActivity and carries the job's id as the jobId extra, then builds the chat and waits
 * for the employer's company name.
 */
package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 咨询 on a job opens the chat with its employer. */
@RunWith(RobolectricTestRunner.class)
public class ConsultEmployerTest {

    @Test
    public void consultOpensChatWithTheEmployer() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        RecruitDetailActivity c = t.openDetail();
        View page = c.getWindow().getDecorView();
        TechnicianJobs.tap(page, "咨询");
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The chat learns which job, and so which employer, it belongs to only through this extra.
        assertEquals(t.jobId, next.getStringExtra("jobId"));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, next).setup();
        TechnicianJobs.await(chat.get().getWindow().getDecorView(), t.company);
        chat.destroy();
    }
}
