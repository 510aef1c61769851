package cn.lantatix.ui.job;

import static cn.lantatix.ui.job.TechnicianJobs.assertShown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.util.ServiceHolder;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The square, its sorting, a job's detail, applying, and 我的工作. */
@RunWith(RobolectricTestRunner.class)
public class JobSquareTest {

    /** The published job is in the square; a tap opens its detail. */
    @Test
    public void squareListsTheJobAndOpensItsDetail() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        View page = t.openDetail().getWindow().getDecorView();
        assertShown(page, t.intro);
    }

    /** Applying from the detail; the job then stands in 我的工作's applied tab. */
    @Test
    public void applyThenMyJobsListsIt() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        View page = t.openDetail().getWindow().getDecorView();
        page.findViewById(R.id.tv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.fl_apply).getVisibility());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.tap(root, "我的工作");
        TechnicianJobs.await(root, t.intro);
        main.destroy();
    }

    /**
     * 信用 lists first the job of the employer rated higher; 最新 the job published last (the
     * backend sorts by the employer's mean rating and by the job's id).
     */
    @Test
    public void sortByCreditAndByLatest() throws Exception {
        TechnicianJobs high = ratedEmployer("10");
        TechnicianJobs low = ratedEmployer("4");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.await(root, low.intro);
        TechnicianJobs.tap(root, "信用");
        awaitOrder(root, high.intro, low.intro);
        TechnicianJobs.tap(root, "最新");
        awaitOrder(root, low.intro, high.intro);
        main.destroy();
    }

    /** An employer whose ended job its technician rated with this score, and who then published a new job. */
    private static TechnicianJobs ratedEmployer(String score) throws Exception {
        TechnicianJobs t = TechnicianJobs.rated(score);
        // The new job: a new demand with the same job, in the future again.
        t.as(t.employerToken);
        t.intro = t.intro + "新";
        t.demand.put("id", ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId());
        t.demand.put("introduction", t.intro);
        t.demand.put("from", LocalDate.now().plusDays(10).toString());
        t.demand.put("to", LocalDate.now().plusDays(12).toString());
        ServiceHolder.getEmployerApi().publishDemand(t.demand).execute();
        t.asTechnician();
        return t;
    }

    /** Waits for the square's list to show these jobs (by introduction) in this order. */
    private static void awaitOrder(View root, String... intros) {
        List<String> expected = Arrays.asList(intros);
        try {
            Backend.await(() -> order(root, expected).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, order(root, expected));
        }
    }

    /** The introductions among these that the square's list shows, in list order. */
    private static List<String> order(View root, List<String> intros) {
        List<String> shown = TechnicianJobs.texts(root.findViewById(R.id.rv_recruit));
        shown.retainAll(intros);
        return shown;
    }
}
