/*
 * Reaches the search screen through the square's title-bar icon and checks three cases: a keyword
 * lists the job made by TechnicianJobs.create; the same word shows again on a new search screen
 * and can be tapped to search again; an empty keyword only shows a toast. searchFromSquare
 * destroys the home before it returns the search controller.
 */
package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.SearchActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Search jobs by keyword; a searched word comes back as a hot keyword; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

    /** The technician's home opens on tab 0, the square, whose title bar shows the search icon; a tap opens the search. */
    private static ActivityController<SearchActivity> searchFromSquare() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.await(root, "招聘广场");
        // titleRight takes the third child of the title text's parent, and the isShown check makes
        // sure that child is a visible button.
        View search = TechnicianJobs.titleRight(root, "招聘广场");
        assertTrue(search.isShown());
        search.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        main.destroy();
        // The tap only queued this intent, so the search screen is built from it by hand.
        return Robolectric.buildActivity(SearchActivity.class, next).setup();
    }

    @Test
    public void searchByKeywordThenByHotKeyword() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ActivityController<SearchActivity> c = searchFromSquare();
        View page = c.get().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_keyword)).setText(t.intro);
        page.findViewById(R.id.tv_search).performClick();
        TechnicianJobs.await(page, R.id.rv_content, t.intro);
        c.destroy();

        ActivityController<SearchActivity> again = searchFromSquare();
        View next = again.get().getWindow().getDecorView();
        TechnicianJobs.await(next, t.intro);
        TechnicianJobs.tap(next, t.intro);
        TechnicianJobs.await(next, R.id.rv_content, t.intro);
        again.destroy();
    }

    /** The checked mistake: searching with no keyword. */
    @Test
    public void emptyKeywordIsRefused() throws Exception {
        // Still needed, because it starts the backend and logs the technician in.
        TechnicianJobs.create();
        ActivityController<SearchActivity> c = searchFromSquare();
        c.get().findViewById(R.id.tv_search).performClick();
        // The toast is read with no wait, so the empty keyword must be refused within the click
        // itself.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        c.destroy();
    }
}
