package cn.lantatix.ui.activity.technician;

import static org.junit.Assert.assertEquals;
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
 * Issue 10, jobs 38-41: a new technician edits name, gender, introduction and home city from the
 * profile screen (TechnicianStatusActivity); each edit is held by the backend replacement and shown
 * again when the screen is reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue10ProfileTest {
    private ActivityController<TechnicianStatusActivity> status;

    /** Registers a technician through AccountApi, keeps the session as login does and loads the user as MainActivity does. */
    static String loginNewTechnician() throws Exception {
        Backend.start();
        String phone = "1" + String.format("%010d", (long) (new Random().nextDouble() * 1e10));
        HashMap<String, Object> body = new HashMap<>();
        body.put("role", "employee");
        body.put("phone", phone);
        body.put("password", "secret1");
        body.put("name", "张三");
        body.put("gender", "male");
        body.put("skill_ids", Arrays.asList("1|1"));
        LoginDTO login = ServiceHolder.getDataService().register(body).execute().body();
        Config.putString("USER_ID", login.getData().getId());
        Config.putString("TOKEN", login.getData().getToken());
        Config.putString("login_type", "employee");
        AppContext.me().setUser(ServiceHolder.getShopService().getUserProfile(login.getData().getId()).execute().body().getData());
        return login.getData().getId();
    }

    static User serverUser() throws Exception {
        return ServiceHolder.getShopService().getUserProfile(Config.getString("USER_ID")).execute().body().getData();
    }

    @Before
    public void setUp() throws Exception {
        loginNewTechnician();
        status = Robolectric.buildActivity(TechnicianStatusActivity.class).setup();
    }

    @After
    public void tearDown() {
        status.pause().stop().destroy();
    }

    /** Taps a row of the status screen and builds the screen it starts. */
    private <T extends Activity> ActivityController<T> open(int row, Class<T> type) {
        status.get().findViewById(row).performClick();
        Intent next = shadowOf(status.get()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Closes the status screen and opens it afresh. */
    private void backAndReopen() {
        status.pause().stop().destroy();
        status = Robolectric.buildActivity(TechnicianStatusActivity.class).setup();
    }

    /** Taps the visible text the user sees, such as a title bar's 完成. */
    static void tap(Activity activity, String label) {
        tapIn(activity.getWindow().getDecorView(), label);
    }

    static void tapIn(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void editNameGenderIntroduction() throws Exception {
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("李四");
        tap(name.get(), "完成");
        Backend.await(() -> name.get().isFinishing());
        status.pause().stop().restart().start().resume();
        Backend.await(() -> "李四".equals(status.get().binding.nameText.getText().toString()));
        name.destroy();

        ActivityController<EditGenderActivity> gender = open(R.id.lly_gender, EditGenderActivity.class);
        gender.get().findViewById(R.id.rb_female).performClick();
        Backend.await(() -> gender.get().isFinishing());
        gender.destroy();

        ActivityController<EditDetailActivity> detail = open(R.id.lly_detail, EditDetailActivity.class);
        ((EditText) detail.get().findViewById(R.id.et_detail)).setText("十年布线经验");
        tap(detail.get(), "保存");
        Backend.await(() -> detail.get().isFinishing());
        detail.destroy();

        backAndReopen();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        User saved = serverUser();
        assertEquals(Arrays.asList("李四", "female", "十年布线经验"), Arrays.asList(saved.getName(), saved.getGender(), saved.getIntroduction()));
        assertEquals("李四", status.get().binding.nameText.getText().toString());
        assertEquals("女", status.get().binding.genderText.getText().toString());
        assertEquals("十年布线经验", status.get().binding.detailText.getText().toString());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        ActivityController<EditNameActivity> name = open(R.id.lly_name, EditNameActivity.class);
        ((EditText) name.get().findViewById(R.id.et_name)).setText("");
        tap(name.get(), "完成");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.destroy();
        assertEquals("张三", serverUser().getName());
    }

    /** Drags a picker wheel to its last item, as a finger would. */
    private static void dragToEnd(View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -10000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -10000, 0));
    }

    @Test
    public void changeHomeCity() throws Exception {
        status.get().findViewById(R.id.lly_address).performClick();
        com.bigkoo.pickerview.lib.WheelView provinces = (com.bigkoo.pickerview.lib.WheelView) status.get().findViewById(R.id.options1);
        Backend.await(() -> provinces.getItems() != null && !provinces.getItems().isEmpty());
        dragToEnd(provinces);
        dragToEnd(status.get().findViewById(R.id.options2));
        status.get().findViewById(R.id.btnSubmit).performClick();
        Backend.await(() -> status.get().binding.addressText.getText().toString().endsWith("苏州市"));
        assertEquals("江苏省苏州市", status.get().binding.addressText.getText().toString());
        assertEquals("苏州市", serverUser().getCity());
        backAndReopen();
    }
}
