/*
 * Robolectric tests for the employer's technician search. setUp registers a technician with a
 * unique name; one test follows that technician from the search results to a read-only resume, and
 * the other creates enough technicians to page through, then checks that a later page still
 * belongs to the word that was searched, not to the word left in the box.
 */
package cn.lantatix.employer;

import static cn.lantatix.employer.EmployerFixtures.shown;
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

/** Search technicians, and open the found technician's resume. */
@RunWith(RobolectricTestRunner.class)
public class SearchTechnicianTest {
    /**
     * Unique per test so that searches and the home list cannot match a technician from another
     * run.
     */
    private String name;

    @Rule
    public final TestRule employerSession = EmployerFixtures.employerSession();

    @Before
    public void setUp() throws Exception {
        name = EmployerFixtures.uniqueName("焊接");
        EmployerFixtures.technician(name);
    }

    /** The second page of a search: a new word typed but not searched does not change what the next page is of. */
    @Test
    public void nextPageIsOfTheSearchedWord() throws Exception {
        String other = EmployerFixtures.uniqueName("钳工");
        // This technician matches only the other word, which is typed later but never searched.
        EmployerFixtures.technician(other);
        String word = EmployerFixtures.uniqueName("电焊");
        // Twenty-one technicians, word+10 through word+30, share the searched word so that the
        // results run past the first page.
        for (int i = 10; i <= 30; i++) {
            EmployerFixtures.technician(word + i);
        }
        Activity home = EmployerFixtures.open(EmployerHomeActivity.class, null);
        PublishDemandTest.tap(home.findViewById(R.id.iv_search));
        Activity search = EmployerFixtures.start(home, SearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.rv_content);
        ((EditText) search.findViewById(R.id.et_keyword)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        // word+30 showing means the first page for the word has arrived.
        Backend.await(() -> shown(rows, word + 30));
        ((EditText) search.findViewById(R.id.et_keyword)).setText(other);
        Backend.await(() -> {
            // Each check scrolls to the last item, which asks for the next page; the wait ends
            // once word+10 or the other technician shows.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shown(rows, word + 10) || shown(rows, other);
        });
        // The other technician must not be in the list: the page was loaded for the searched word,
        // not the newly typed one.
        assertNull(EmployerFixtures.find(rows, other));
    }

    @Test
    public void searchByNameThenOpenTheResume() {
        Activity home = EmployerFixtures.open(EmployerHomeActivity.class, null);
        // The home must list the new technician before the search starts.
        Backend.await(() -> shown(home.getWindow().getDecorView(), name));
        PublishDemandTest.tap(home.findViewById(R.id.iv_search));
        Activity search = EmployerFixtures.start(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText(name);
        search.findViewById(R.id.tv_search).performClick();
        Backend.await(() -> shown(search.findViewById(R.id.rv_content), name));
        EmployerFixtures.tapText(search.findViewById(R.id.rv_content), name);
        Activity info = EmployerFixtures.start(search, TechnicianInfoActivity.class);
        PublishDemandTest.tap(info.findViewById(R.id.tv_resume));
        Activity resume = EmployerFixtures.start(info, ResumeActivity.class);
        // Read-only for the employer: the resume shows, its add buttons stay hidden.
        Backend.await(() -> shown(resume.getWindow().getDecorView(), "姓名：" + name));
        // The add-experience button must stay hidden, since an employer sees the resume read-only.
        assertFalse(resume.findViewById(R.id.tv_new_exp).isShown());
    }
}
