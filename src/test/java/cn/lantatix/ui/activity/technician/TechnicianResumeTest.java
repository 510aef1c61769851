/*
 * Drives the technician resume screens under Robolectric, starting from the profile tab that setUp
 * opens for a freshly logged-in technician. openResume taps the resume entry, builds the
 * ResumeActivity that the tap started and waits until its loading dialog closes. Changes are made
 * in child screens, each built by hand from the intent its parent recorded; their result is then
 * handed back with receiveResult, because the test has to carry that round trip itself. To show
 * that a change was stored by the backend, most tests destroy the resume and open it again, then
 * look for the change.
 */
package cn.lantatix.ui.activity.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A new technician views the resume, adds, edits and deletes a work
 * experience, and adds and deletes resume photos; each change is held by the backend replacement
 * and shown again when the resume is reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicianResumeTest {
    private ActivityController<MainActivity> main;
    /**
     * Reassigned by openResume every time it rebuilds the screen, and null when a test never
     * opened the resume.
     */
    private ActivityController<ResumeActivity> resume;

    @Before
    public void setUp() throws Exception {
        TechnicianProfileTest.loginNewTechnician();
        main = TechnicianProfileTest.profileTab();
    }

    @After
    public void tearDown() {
        // Skipped when no resume was opened, so only the home screen is torn down.
        if (resume != null) {
            resume.pause().stop().destroy();
        }
        main.pause().stop().destroy();
    }

    /** Taps 简历 in the home's 个人中心 tab, builds the screen it starts and waits for it to load. */
    private ResumeActivity openResume() {
        main.get().findViewById(R.id.tv_resume).performClick();
        // getNextStartedActivity pops the intent that the tap recorded. setup takes the screen
        // through create, start and resume, so its load request goes out.
        resume = Robolectric.buildActivity(ResumeActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        // Reading views before the dialog hides would only find the empty layout.
        Backend.await(TechnicianResumeTest::loaded);
        return resume.get();
    }

    /** The loading dialog is gone once the answer arrived. */
    static boolean loaded() {
        // Takes the most recently shown dialog to be the loading dialog, so any dialog opened
        // after it changes what this checks.
        return !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(android.app.Dialog dialog, String text) {
        return shows(dialog.getWindow().getDecorView(), text);
    }

    /**
     * A view counts when its text contains the searched text, ignoring case, so "上海车展" also
     * matches a row whose text is longer.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Adds one experience through AddExperienceActivity and hands its result back to the resume. */
    private void addExperience(String name) {
        resume.get().findViewById(R.id.tv_new_exp).performClick();
        // The same intent is passed to receiveResult later, which pairs the result with the
        // request the resume made.
        Intent next = shadowOf(resume.get()).getNextStartedActivityForResult().intent;
        ActivityController<AddExperienceActivity> add = Robolectric.buildActivity(AddExperienceActivity.class, next).setup();
        ((EditText) add.get().findViewById(R.id.et_name)).setText(name);
        // Opens the time picker, whose submit button confirms the selected months.
        add.get().findViewById(R.id.rl_time).performClick();
        // The month wheels are filled by a background task; it ends by selecting the current month.
        com.bigkoo.pickerview.lib.WheelView from = (com.bigkoo.pickerview.lib.WheelView) add.get().findViewById(R.id.options1);
        Backend.await(() -> from.getCurrentItem() > 0);
        add.get().findViewById(R.id.btnSubmit).performClick();
        ((EditText) add.get().findViewById(R.id.et_duty)).setText("项目电工");
        ((EditText) add.get().findViewById(R.id.et_description)).setText("负责展台布线");
        TechnicianProfileTest.tap(add.get(), "保存");
        // Saving finishes asynchronously; waiting on isFinishing ensures the result code and
        // intent are set before they are read.
        Backend.await(() -> add.get().isFinishing());
        shadowOf(resume.get()).receiveResult(next, shadowOf(add.get()).getResultCode(), shadowOf(add.get()).getResultIntent());
        add.destroy();
    }

    @Test
    public void viewResumeAndAddExperience() throws Exception {
        openResume();
        assertTrue(shows(resume.get(), "姓名：张三"));
        assertTrue(shows(resume.get(), "性别：男"));
        addExperience("上海车展");
        // Runs the work posted on the main looper, so the list refreshed from the result is laid
        // out before it is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(resume.get(), "上海车展"));
        // One experience: nothing is held back, so no 查看更多 under it.
        assertTrue(!shows(resume.get(), "查看更多"));
        // Reopening makes the next checks read what the backend returns rather than what the old
        // screen held.
        resume.pause().stop().destroy();
        openResume();
        assertTrue(shows(resume.get(), "上海车展"));
        assertTrue(shows(resume.get(), "负责展台布线"));
    }

    /** Opens an edit screen from the experience screen, types the new text, saves and hands the result back. */
    private static void edit(ActivityController<EditExperienceActivity> exp, int row, Class<? extends Activity> type, int field, String text) throws InterruptedException {
        // A user's taps lie more than the 300 ms apart that OnSingleClickListener takes for a double tap.
        Thread.sleep(350);
        // Each field row starts its own edit screen for a result.
        exp.get().findViewById(row).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        do {
            // Robolectric keeps every start app-wide; the ones asked for earlier are passed over.
            next = shadowOf(exp.get()).getNextStartedActivityForResult();
        } while (!type.getName().equals(next.intent.getComponent().getClassName()));
        // type decides which activity is built; field must be an EditText inside it.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next.intent).setup();
        ((EditText) screen.get().findViewById(field)).setText(text);
        TechnicianProfileTest.tap(screen.get(), "保存");
        Backend.await(() -> screen.get().isFinishing());
        // The result goes back to the experience screen, not to the resume, which reloads only
        // when it is reopened.
        shadowOf(exp.get()).receiveResult(next.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        screen.destroy();
    }

    @Test
    public void editExperience() throws Exception {
        openResume();
        addExperience("上海车展");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The experience row starts the editor with a plain start, so getNextStartedActivity is
        // used here rather than the for-result variant.
        resume.get().findViewById(R.id.lly_works).performClick();
        Intent next = shadowOf(resume.get()).getNextStartedActivity();
        ActivityController<EditExperienceActivity> exp = Robolectric.buildActivity(EditExperienceActivity.class, next).setup();
        edit(exp, R.id.lly_name, EditProjectNameActivity.class, R.id.et_project_name, "广州车展");
        edit(exp, R.id.lly_duty, EditDutyActivity.class, R.id.et_duty, "灯光师");
        edit(exp, R.id.lly_description, EditDescriptionActivity.class, R.id.et_description, "负责灯光调试");
        // Lets the experience screen apply the three results before its text is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(exp.get(), "广州车展"));
        exp.destroy();
        resume.pause().stop().destroy();
        openResume();
        assertTrue(shows(resume.get(), "广州车展"));
        assertTrue(shows(resume.get(), "灯光师"));
        assertTrue(shows(resume.get(), "负责灯光调试"));
    }

    @Test
    public void deleteExperience() throws Exception {
        openResume();
        addExperience("上海车展");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Switches the resume to edit mode; the idle call lets the rows redraw with their delete
        // controls.
        resume.get().findViewById(R.id.tv_edit_exp).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = resume.get().findViewById(R.id.lly_works);
        ((android.view.ViewGroup) row.getParent()).getChildAt(0).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm, "确定删除此工作经历？"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The delete request shows the loading dialog again, so this waits until the dialog hides.
        Backend.await(TechnicianResumeTest::loaded);
        resume.pause().stop().destroy();
        openResume();
        assertTrue(!shows(resume.get(), "上海车展"));
    }

    private int picturesShown() {
        // Counts adapter items, including rows that are not laid out.
        return ((android.support.v7.widget.RecyclerView) resume.get().findViewById(R.id.rv_pictures)).getAdapter().getItemCount();
    }

    /** Each row of the picture grid holds the picture loaded from its address (item_project_picture has no placeholder). */
    public static boolean picturesLoaded(View grid, int count) {
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) grid;
        int loaded = 0;
        // Only rows currently attached as children are counted, and the total must equal count
        // exactly: with 2 pictures it is true only once both rows have a drawable.
        for (int i = 0; i < rows.getChildCount(); i++) {
            cn.lantatix.databinding.ItemProjectPictureBinding row = android.databinding.DataBindingUtil.getBinding(rows.getChildAt(i));
            if (row.pictureView.getDrawable() != null) {
                loaded++;
            }
        }
        return loaded == count;
    }

    @Test
    public void addAndDeleteResumePhotos() throws Exception {
        // Writes two 8×8 PNG files into a new temporary folder for the image selector to list.
        java.io.File album = java.nio.file.Files.createTempDirectory("album").toFile();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(album, name))) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Points the image selector at the temporary folder through the imageselector.dir
        // property.
        System.setProperty("imageselector.dir", album.getPath());
        openResume();
        resume.get().findViewById(R.id.tv_new_picture).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick;
        // Starts recorded earlier are passed over until the selector's intent is reached.
        do {
            pick = shadowOf(resume.get()).getNextStartedActivityForResult();
        } while (!pick.intent.getComponent().getClassName().endsWith("MultiImageSelectorActivity"));
        ActivityController<me.nereo.multi_image_selector.MultiImageSelectorActivity> selector =
                Robolectric.buildActivity(me.nereo.multi_image_selector.MultiImageSelectorActivity.class, pick.intent).setup();
        // Finds the picture list as the second child of the content root's first child, so the
        // check depends on that layout nesting.
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) selector.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        // The done button's label counts the picked items, so it reads 完成(2/6) only after both
        // clicks.
        TechnicianProfileTest.tap(selector.get(), "完成(2/6)");
        shadowOf(resume.get()).receiveResult(pick.intent, shadowOf(selector.get()).getResultCode(), shadowOf(selector.get()).getResultIntent());
        selector.destroy();
        // Handing the result back starts the upload; the success toast marks its end.
        Backend.await(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, picturesShown());
        // Waits for both pictures to be fetched from their addresses, so the reopened screen loads
        // them again.
        Backend.await(() -> picturesLoaded(resume.get().findViewById(R.id.rv_pictures), 2));
        resume.pause().stop().destroy();
        openResume();
        assertEquals(2, picturesShown());
        Backend.await(() -> picturesLoaded(resume.get().findViewById(R.id.rv_pictures), 2));

        // Edit mode gives each picture a secondary icon that deletes it.
        resume.get().findViewById(R.id.tv_edit_picture).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) resume.get().findViewById(R.id.rv_pictures);
        cn.lantatix.databinding.ItemProjectPictureBinding first = android.databinding.DataBindingUtil.getBinding(grid.getChildAt(0));
        first.secondaryIcon.performClick();
        Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, picturesShown());
        resume.pause().stop().destroy();
        openResume();
        assertEquals(1, picturesShown());
    }

    @Test
    public void experienceNeedsAProjectName() throws Exception {
        openResume();
        resume.get().findViewById(R.id.tv_new_exp).performClick();
        Intent next = shadowOf(resume.get()).getNextStartedActivityForResult().intent;
        ActivityController<AddExperienceActivity> add = Robolectric.buildActivity(AddExperienceActivity.class, next).setup();
        TechnicianProfileTest.tap(add.get(), "保存");
        // With no project name typed, saving shows this toast instead of sending anything.
        assertEquals("请输入参与项目", ShadowToast.getTextOfLatestToast());
        add.destroy();
    }
}
