/*
 * Robolectric tests of the technician's profile screen, TechnicianStatusActivity, run after
 * Backend.start(). setUp registers and logs in a fresh technician, opens MainActivity's 个人中心 tab
 * and then the status screen. main and status are kept as controllers so tests can restart or
 * replace them, and tearDown destroys whichever are current. Each edit starts the next screen from
 * the intent the previous one started. It is then checked twice: on the server through serverUser,
 * and on the screen after backAndReopen. Helpers act as outside apps: picture writes the file a
 * gallery or crop app would return, parcelled copies an intent as delivery would, and dragToEnd
 * moves a wheel by touch.
 */
package cn.lantatix.ui.activity.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.entity.User;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A new technician edits name, gender, introduction, avatar, skills and home city from the
 * profile screen (TechnicianStatusActivity); each edit is held by the backend replacement and shown
 * again when the screen is reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicianProfileTest {
    /**
     * Both controllers live across setUp, the test and tearDown; openStatus replaces status, so
     * tearDown destroys the one created last.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<TechnicianStatusActivity> status;

    /** Registers a technician through AccountApi, keeps the session as login does and loads the user as MainActivity does. */
    static String loginNewTechnician() throws Exception {
        Backend.start();
        // Ten zero-padded digits after a leading 1: nextDouble 0.0000123 gives 123000, padded to
        // "0000123000", so the phone is "10000123000"; nextDouble stays below 1, so the number
        // never exceeds ten digits.
        String phone = "1" + String.format("%010d", (long) (new Random().nextDouble() * 1e10));
        HashMap<String, Object> body = new HashMap<>();
        body.put("role", "employee");
        body.put("phone", phone);
        body.put("password", "secret1");
        body.put("name", "张三");
        body.put("gender", "male");
        body.put("skill_ids", Arrays.asList("1|1"));
        LoginDTO login = ServiceHolder.getAccountApi().register(body).execute().body();
        // These three Config keys are what the app's own login stores; API calls read TOKEN from
        // here.
        Config.putString("USER_ID", login.getData().getId());
        Config.putString("TOKEN", login.getData().getToken());
        Config.putString("login_type", "employee");
        // Screens read the current user from AppContext, so it is filled before any of them is
        // built.
        AppContext.me().setUser(ServiceHolder.getProfileApi().getUserProfile(login.getData().getId()).execute().body().getData());
        return login.getData().getId();
    }

    static User serverUser() throws Exception {
        // Fetched anew on every call, so assertions see what the server saved rather than the
        // app's local copy.
        return ServiceHolder.getProfileApi().getUserProfile(Config.getString("USER_ID")).execute().body().getData();
    }

    /** Opens the technician home and taps its 个人中心 tab, as the user does after login. */
    public static ActivityController<MainActivity> profileTab() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The home has loaded the user, as the 个人中心 tab reads it.
        Backend.await(() -> AppContext.me().getCurrentUser() != null);
        ArrayList<View> tabs = new ArrayList<>();
        // The click handler sits on the tab's container, so the label's parent is clicked.
        home.get().getWindow().getDecorView().findViewsWithText(tabs, "个人中心", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        // The tab is shown once lly_status_technician exists; openStatus taps that row.
        Backend.await(() -> home.get().findViewById(R.id.lly_status_technician) != null);
        return home;
    }

    @Before
    public void setUp() throws Exception {
        // Order matters: the session must exist before MainActivity loads the user, and the tab
        // must be shown before its row can be tapped.
        loginNewTechnician();
        main = profileTab();
        openStatus();
    }

    @After
    public void tearDown() {
        // Destroyed in reverse order of creation.
        status.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** Taps the profile row of the 个人中心 tab and builds the screen it starts (kept as a controller: tests restart it). */
    private void openStatus() {
        main.get().findViewById(R.id.lly_status_technician).performClick();
        // The row starts the status screen for result; building from that same intent gives the
        // screen the extras it was sent.
        status = Robolectric.buildActivity(TechnicianStatusActivity.class, shadowOf(main.get()).getNextStartedActivityForResult().intent).setup();
    }

    /** Taps a row of the status screen and builds the screen it starts. */
    private <T extends Activity> ActivityController<T> open(int row, Class<T> type) {
        // The screen the row starts is taken from the status screen's started activities.
        status.get().findViewById(row).performClick();
        Intent next = shadowOf(status.get()).getNextStartedActivity();
        // A wrong target fails here with both class names instead of somewhere inside the built
        // screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Closes the status screen and opens it afresh from the 个人中心 tab. */
    private void backAndReopen() {
        // main stays alive, so openStatus taps its row again and the new screen loads its data
        // afresh.
        status.pause().stop().destroy();
        openStatus();
    }

    /** Taps the visible text the user sees, such as a title bar's 完成. */
    static void tap(Activity activity, String label) {
        tapIn(activity.getWindow().getDecorView(), label);
    }

    static void tapIn(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked; with no match, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    @Test
    public void editNameGenderIntroduction() throws Exception {
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("李四");
        tap(name.get(), "完成");
        Backend.await(() -> name.get().isFinishing());
        // Taking the status screen through stop and restart runs whatever it does when the user
        // comes back to it, where the new name must appear.
        status.pause().stop().restart().start().resume();
        Backend.await(() -> "李四".equals(status.get().binding.nameText.getText().toString()));
        name.destroy();

        ActivityController<EditGenderActivity> gender = open(R.id.lly_gender, EditGenderActivity.class);
        // The gender screen has no save button: choosing female saves and finishes it.
        gender.get().findViewById(R.id.rb_female).performClick();
        Backend.await(() -> gender.get().isFinishing());
        gender.destroy();

        ActivityController<EditDetailActivity> detail = open(R.id.lly_detail, EditDetailActivity.class);
        ((EditText) detail.get().findViewById(R.id.et_detail)).setText("十年布线经验");
        // The detail screen saves on 保存, where the name screen used 完成.
        tap(detail.get(), "保存");
        Backend.await(() -> detail.get().isFinishing());
        detail.destroy();

        backAndReopen();
        // Runs pending main-looper work so the reopened screen has shown what it loaded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        User saved = serverUser();
        assertEquals(Arrays.asList("李四", "female", "十年布线经验"), Arrays.asList(saved.getName(), saved.getGender(), saved.getIntroduction()));
        assertEquals("李四", status.get().binding.nameText.getText().toString());
        // The screen shows "女" for the stored "female".
        assertEquals("女", status.get().binding.genderText.getText().toString());
        assertEquals("十年布线经验", status.get().binding.detailText.getText().toString());
    }

    @Test
    public void profileTabShowsTheEditedUser() throws Exception {
        // The tab shows the name given at registration.
        assertTrue(shows(main.get(), "张三"));
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("王五");
        tap(name.get(), "完成");
        Backend.await(() -> name.get().isFinishing());
        name.destroy();
        // Restarting the home must make the tab pick up the saved name.
        main.pause().stop().restart().start().resume();
        Backend.await(() -> shows(main.get(), "王五"));
    }

    static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Uses the same contains match as tapIn, so a longer text holding the name also counts.
        return !found.isEmpty();
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("");
        tap(name.get(), "完成");
        // The refusal needs no wait: the toast is there right after the tap.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.destroy();
        // The server still holds the registered name.
        assertEquals("张三", serverUser().getName());
    }

    @Test
    public void spacesInTheNameAreDropped() throws Exception {
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("李 四");
        tap(name.get(), "完成");
        Backend.await(() -> name.get().isFinishing());
        name.destroy();
        // The space in "李 四" is removed before saving.
        assertEquals("李四", serverUser().getName());
    }

    @Test
    public void failedNameSaveIsShown() throws Exception {
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("李四");
        // The session has ended on the server meanwhile, so the save is refused.
        Config.putString("TOKEN", "expired");
        tap(name.get(), "完成");
        // The refusal comes back asynchronously as the 请先登录 toast, and the name screen stays open.
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertFalse(name.get().isFinishing());
        name.destroy();
    }

    /** Writes a small picture to the file, as the gallery or the crop app would. */
    static java.io.File picture(java.io.File file) throws Exception {
        // The parent folder is created first, as the crop output path may point into one that does
        // not exist yet.
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // An 8x8 ARGB_8888 bitmap; PNG is lossless, so the quality of 100 has no effect.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void changeAvatarFromAlbum() throws Exception {
        // Granted before the tap, after which the picture-source dialog is expected at once.
        shadowOf(status.get().getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        status.get().findViewById(R.id.lly_header).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // Choosing the album starts an ACTION_GET_CONTENT request for result.
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(status.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        java.io.File chosen = picture(new java.io.File(status.get().getCacheDir(), "chosen.png"));
        // The gallery's answer is a file Uri of the picture just written.
        shadowOf(status.get()).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(chosen)));
        // That answer makes the screen start the crop request next.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(status.get()).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        android.net.Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The crop app would write to the EXTRA_OUTPUT the screen chose; here it is a path Uri,
        // read through getPath.
        picture(new java.io.File(output.getPath()));
        // The result intent is empty, so the screen must read the cropped picture from its own
        // output address.
        shadowOf(status.get()).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Backend.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = serverUser().getAvatar();
        // The uploaded picture's address is on the server, and AppContext's user carries the same
        // address.
        org.junit.Assert.assertTrue(avatar, avatar.startsWith("http"));
        assertEquals(avatar, AppContext.me().getCurrentUser().getAvatar());
        // The picture loaded from its address shows as a circle (the placeholder is no RoundedBitmapDrawable).
        Backend.await(() -> status.get().binding.avatarImage.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable);
        backAndReopen();
        Backend.await(() -> status.get().binding.avatarImage.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable);
    }

    /** Camera, then crop: both apps get content addresses, as a file address handed on throws from Android 7 on. */
    @Test
    public void changeAvatarWithCamera() throws Exception {
        shadowOf(status.get().getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        status.get().findViewById(R.id.lly_header).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(status.get()).getNextStartedActivityForResult();
        // The camera's output address is a content Uri; the photo is written through the content
        // resolver, as the camera app would write it.
        android.net.Uri photo = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        try (java.io.OutputStream out = status.get().getContentResolver().openOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(status.get()).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(status.get()).getNextStartedActivityForResult();
        // The crop request receives the photo as a content Uri too, and it must decode, so the
        // crop app can read what the camera wrote.
        assertEquals("content", crop.intent.getData().getScheme());
        org.junit.Assert.assertNotNull(android.graphics.BitmapFactory.decodeStream(status.get().getContentResolver().openInputStream(crop.intent.getData())));
        // The crop output is still a path Uri and is written through its path.
        picture(new java.io.File(((android.net.Uri) crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(status.get()).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Backend.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private View skillRow(int index) {
        android.support.v7.widget.RecyclerView list = status.get().binding.skillsList;
        // Pending main-looper work runs first so the list holds the latest data; layout at
        // 1000x2000 then creates its child views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(index);
    }

    /** Follows the skill picker the row opened: type screen (optionally the delete icon), then work content. */
    private void pickSkill(View tap, int level, boolean delete) {
        // The tap starts TechnicalTypeActivity, taken from the status screen's started activities.
        tap.performClick();
        // Passed through a Parcel, as on a device, so the picker gets copies of the extras.
        Intent typeIntent = parcelled(shadowOf(status.get()).getNextStartedActivity());
        ActivityController<cn.lantatix.ui.activity.register.TechnicalTypeActivity> type =
                Robolectric.buildActivity(cn.lantatix.ui.activity.register.TechnicalTypeActivity.class, typeIntent).setup();
        if (delete) {
            // Delete path: each touchable TextView with a right-hand compound drawable (index 2 of
            // left, top, right, bottom) is clicked.
            java.util.ArrayList<View> all = type.get().getWindow().getDecorView().getTouchables();
            for (View v : all) {
                if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getCompoundDrawables()[2] != null) {
                    v.performClick();
                }
            }
        } else {
            // The type list loads asynchronously; next is tapped only once it has options.
            Backend.await(() -> ((android.support.v7.widget.RecyclerView) type.get().findViewById(R.id.rv_option)).getAdapter().getItemCount() > 0);
            type.get().findViewById(R.id.tv_next).performClick();
            Intent levelIntent = parcelled(shadowOf(type.get()).getNextStartedActivity());
            ActivityController<cn.lantatix.ui.activity.register.TechnicalLevelActivity> levels =
                    Robolectric.buildActivity(cn.lantatix.ui.activity.register.TechnicalLevelActivity.class, levelIntent).setup();
            android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) levels.get().findViewById(R.id.rv_level);
            // level selects a child row of rv_level, and apply ends the pick.
            rows.getChildAt(level).findViewById(R.id.rl_level).performClick();
            levels.get().findViewById(R.id.tv_apply).performClick();
            levels.destroy();
        }
        type.destroy();
        // The pick counts as finished once the latest dialog is no longer showing.
        Backend.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The intent as the started screen gets it on a device: extras copied through a Parcel, not shared. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position goes back to 0; otherwise createFromParcel would start past the
        // written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy does not depend on the Parcel, so the Parcel is returned to the pool.
        parcel.recycle();
        return copy;
    }

    private java.util.List<String> serverSkills() throws Exception {
        java.util.List<String> skills = new java.util.ArrayList<>();
        for (cn.lantatix.entity.Skills s : serverUser().getSkills()) {
            // One entry per skill as "skill/first work content", in the server's order, such as
            // "电工/强电布线".
            skills.add(s.getSkill().getName() + "/" + s.getSkill().getWorkContent().get(0).getName());
        }
        return skills;
    }

    @Test
    public void manageSkills() throws Exception {
        // The configuration fetch fills the local Skill table; the screen is reopened once the
        // table has rows, so it works from the cached skills.
        cn.lantatix.ui.activity.register.LoginActivity.fetchAppConfig();
        Backend.await(() -> org.litepal.crud.DataSupport.count(cn.lantatix.entity.Skill.class) > 0);
        backAndReopen();
        // Each pick is saved at once, so the server's list is read right after it.
        pickSkill(skillRow(1).findViewById(R.id.tv_type), 0, false);
        assertEquals(Arrays.asList("电工/强电布线", "焊工/电焊"), serverSkills());
        pickSkill(skillRow(1), 1, false);
        assertEquals(Arrays.asList("电工/弱电布线", "焊工/电焊"), serverSkills());
        // The delete path removes one skill, leaving a single entry.
        pickSkill(skillRow(0), 0, true);
        assertEquals(Arrays.asList("电工/弱电布线"), serverSkills());
    }

    /** Before the skills are cached, the type screen fetches them: the held skill stays taken and the next one is chosen. */
    @Test
    public void addSkillBeforeTheSkillsAreCached() throws Exception {
        // As before the app's first fetch of the skills has come back.
        org.litepal.crud.DataSupport.deleteAll(cn.lantatix.entity.Skill.class);
        // With the table empty, TechnicalTypeActivity must fetch the skills itself before its
        // options appear, which pickSkill waits for; the outcome must match the cached case in
        // manageSkills.
        pickSkill(skillRow(1).findViewById(R.id.tv_type), 0, false);
        assertEquals(Arrays.asList("电工/强电布线", "焊工/电焊"), serverSkills());
    }

    /** Drags a picker wheel to its last item, as a finger would. */
    private static void dragToEnd(View wheel) {
        // All three events share one timestamp.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move from y 10 to -10000, far past any wheel's height, carries the wheel to its last
        // item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -10000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -10000, 0));
    }

    @Test
    public void changeHomeCity() throws Exception {
        // The address row opens the province and city picker inside the status screen's window, so
        // its wheels are found there.
        status.get().findViewById(R.id.lly_address).performClick();
        com.bigkoo.pickerview.lib.WheelView provinces = (com.bigkoo.pickerview.lib.WheelView) status.get().findViewById(R.id.options1);
        // Provinces load asynchronously; a drag before they arrive would move an empty wheel.
        Backend.await(() -> provinces.getItems() != null && !provinces.getItems().isEmpty());
        dragToEnd(provinces);
        dragToEnd(status.get().findViewById(R.id.options2));
        status.get().findViewById(R.id.btnSubmit).performClick();
        // Submitting updates the address text asynchronously; the wait ends when the city appears.
        Backend.await(() -> status.get().binding.addressText.getText().toString().endsWith("苏州市"));
        assertEquals("江苏省苏州市", status.get().binding.addressText.getText().toString());
        // The server stores only the city, while the screen shows province and city together.
        assertEquals("苏州市", serverUser().getCity());
        backAndReopen();
        // Lets the reopened screen finish showing the loaded address.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("江苏省苏州市", status.get().binding.addressText.getText().toString());
    }
}
