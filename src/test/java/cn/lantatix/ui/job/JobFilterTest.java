/*
 * Opens the filter from the technician home's square, picks the 焊工 skill and applies it, then
 * expects the job made by TechnicianJobs.create to leave the home list.
 */
package cn.lantatix.ui.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.FilterActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The square's 筛选 opens the filter; filtering by another skill drops the job. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterTest {

    @Test
    public void filterBySkill() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.await(root, t.intro);
        TechnicianJobs.tap(root, "筛选");
        // Robolectric only records the started intent, so the filter screen is built from it below
        // and its extras carry over.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FilterActivity> filter = Robolectric.buildActivity(FilterActivity.class, next).setup();
        View page = filter.get().getWindow().getDecorView();
        TechnicianJobs.await(page, R.id.rv_type, "焊工");
        // Scoped to rv_type so that only a row of the skill list is tapped.
        TechnicianJobs.tap(page.findViewById(R.id.rv_type), "焊工");
        page.findViewById(R.id.tv_apply).performClick();
        // The home is still alive, so its list can be polled until the filtered result drops the
        // job.
        Backend.await(() -> filter.get().isFinishing() && TechnicianJobs.find(root, t.intro) == null);
        filter.destroy();
        main.destroy();
    }
}
