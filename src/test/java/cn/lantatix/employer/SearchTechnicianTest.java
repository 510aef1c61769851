package cn.lantatix.employer;

import static cn.lantatix.employer.Issue11Setup.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.employer.SearchActivity;
import cn.lantatix.ui.activity.technician.ResumeActivity;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 53 (search technicians) and 55 (the found technician's resume). */
@RunWith(RobolectricTestRunner.class)
public class SearchTechnicianTest {
    private String name;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Issue11Setup.employer();
        name = "焊接" + System.nanoTime() % 100000;
        Issue11Setup.technician(name);
    }

    @Test
    public void searchByNameThenOpenTheResume() {
        Activity home = Robolectric.buildActivity(EmployerHomeActivity.class).setup().get();
        Backend.await(() -> shown(home.getWindow().getDecorView(), name));
        PublishDemandTest.tap(home.findViewById(R.id.iv_search));
        Activity search = start(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText(name);
        search.findViewById(R.id.tv_search).performClick();
        Backend.await(() -> shown(search.findViewById(R.id.rv_content), name));
        Issue11Setup.tapText(search.findViewById(R.id.rv_content), name);
        Activity info = start(search, TechnicianInfoActivity.class);
        PublishDemandTest.tap(info.findViewById(R.id.tv_resume));
        Activity resume = start(info, ResumeActivity.class);
        // Read-only for the employer: the resume shows, its add buttons stay hidden.
        Backend.await(() -> shown(resume.getWindow().getDecorView(), "姓名：" + name));
        assertFalse(resume.findViewById(R.id.tv_new_exp).isShown());
        resume.finish();
        info.finish();
        search.finish();
        home.finish();
    }

    private static Activity start(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
