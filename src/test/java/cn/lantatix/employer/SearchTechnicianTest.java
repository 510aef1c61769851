package cn.lantatix.employer;

import static cn.lantatix.employer.Issue11Setup.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.employer.SearchActivity;
import cn.lantatix.ui.activity.technician.ResumeActivity;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 53 (search technicians) and 55 (the found technician's resume). */
@RunWith(RobolectricTestRunner.class)
public class SearchTechnicianTest {
    private String name;

    @Rule
    public final TestRule employerSession = Issue11Setup.employerSession();

    @Before
    public void setUp() throws Exception {
        name = Issue11Setup.uniqueName("焊接");
        Issue11Setup.technician(name);
    }

    /** Job 53, the second page: a new word typed but not searched does not change what the next page is of. */
    @Test
    public void nextPageIsOfTheSearchedWord() throws Exception {
        String other = Issue11Setup.uniqueName("钳工");
        Issue11Setup.technician(other);
        String word = Issue11Setup.uniqueName("电焊");
        for (int i = 10; i <= 30; i++) {
            Issue11Setup.technician(word + i);
        }
        Activity home = Issue11Setup.open(EmployerHomeActivity.class, null);
        PublishDemandTest.tap(home.findViewById(R.id.iv_search));
        Activity search = Issue11Setup.start(home, SearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.rv_content);
        ((EditText) search.findViewById(R.id.et_keyword)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        Backend.await(() -> shown(rows, word + 30));
        ((EditText) search.findViewById(R.id.et_keyword)).setText(other);
        Backend.await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shown(rows, word + 10) || shown(rows, other);
        });
        assertNull(Issue11Setup.find(rows, other));
    }

    @Test
    public void searchByNameThenOpenTheResume() {
        Activity home = Issue11Setup.open(EmployerHomeActivity.class, null);
        Backend.await(() -> shown(home.getWindow().getDecorView(), name));
        PublishDemandTest.tap(home.findViewById(R.id.iv_search));
        Activity search = Issue11Setup.start(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText(name);
        search.findViewById(R.id.tv_search).performClick();
        Backend.await(() -> shown(search.findViewById(R.id.rv_content), name));
        Issue11Setup.tapText(search.findViewById(R.id.rv_content), name);
        Activity info = Issue11Setup.start(search, TechnicianInfoActivity.class);
        PublishDemandTest.tap(info.findViewById(R.id.tv_resume));
        Activity resume = Issue11Setup.start(info, ResumeActivity.class);
        // Read-only for the employer: the resume shows, its add buttons stay hidden.
        Backend.await(() -> shown(resume.getWindow().getDecorView(), "姓名：" + name));
        assertFalse(resume.findViewById(R.id.tv_new_exp).isShown());
    }
}
