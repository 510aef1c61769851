/*
 * Exercises the employer's company screens under Robolectric against the backend. Before each test
 * a fresh employer is registered. Screens are reached through the home's user-centre tab, edited
 * and saved. Each change is checked on the server through serverUser or serverCompany, and often
 * also in AppContext's current user or the screen's binding. Album and crop results are fed in
 * with receiveResult, using small PNG files written to the cache directory, and toasts signal when
 * asynchronous uploads or saves are done.
 */
package cn.lantatix.ui.activity.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.databinding.ItemProjectPictureBinding;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.entity.Company;
import cn.lantatix.entity.User;
import cn.lantatix.ui.activity.technician.TechnicianResumeTest;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The employer's own company data: name, address, logo, profile, founding date, introduction and
 * photos.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerCompanyTest {
    /**
     * The employer's id, read by serverUser and serverCompany.
     */
    private String userId;

    /** A fresh employer, registered and signed in through the app's own Retrofit interfaces. */
    @Before
    public void employer() throws Exception {
        Backend.start();
        HashMap<String, Object> form = new HashMap<>();
        form.put("role", "employer");
        form.put("email", "boss" + Math.abs(new Random().nextLong()) + "@mail.example");
        form.put("password", "secret12");
        // These two values are the old ones the tests expect before any edit.
        form.put("company_name", "老公司");
        form.put("company_address", "老地址");
        LoginDTO login = ServiceHolder.getAccountApi().register(form).execute().body();
        userId = login.getData().getId();
        // Writing USER_ID, TOKEN and login_type and setting the current user takes the place of a
        // login, so the screens start already signed in.
        Config.putString("USER_ID", userId);
        Config.putString("TOKEN", login.getData().getToken());
        Config.putString("login_type", "employer");
        AppContext.me().setUser(ServiceHolder.getProfileApi().getEmployerProfile(userId).execute().body().getData());
    }

    /**
     * Reads the profile fresh from the server, so the asserts see what was saved rather than local
     * state.
     */
    private User serverUser() throws Exception {
        return ServiceHolder.getProfileApi().getEmployerProfile(userId).execute().body().getData();
    }

    private Company serverCompany() throws Exception {
        // The company record sits inside the data of the profile response.
        return ServiceHolder.getEmployerApi().getCompanyProfile(userId).execute().body().getData().getCompany();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next activity the screen recorded, checks its class and starts it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The employer home, its user-centre tab, then the row with the given id. */
    private static <T extends Activity> T fromUserCentre(int rowId, Class<T> type) {
        // Builds the home from an empty intent.
        EmployerHomeActivity home = start(EmployerHomeActivity.class, new Intent());
        ((View) ((cn.lantatix.ui.widget.BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getListView().get(3)).performClick();
        // Lets the tab switch finish so the user-centre rows exist before one is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cleared so next() reads the row's intent, not one the home started earlier.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(rowId).performClick();
        return next(home, type);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null if
     * none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void save(Activity activity) {
        // Clicks the screen's 保存 control wherever it sits in the view tree.
        withText(activity.getWindow().getDecorView(), "保存").performClick();
    }

    private static File image(String name) throws Exception {
        // A 40 by 40 PNG in the app's cache directory; reusing a name overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The status screen opens the name and address editors; the server keeps the new values. */
    @Test
    public void editCompanyNameAndAddress() throws Exception {
        EmployerStatusActivity status = fromUserCentre(R.id.lly_status_employer, EmployerStatusActivity.class);
        status.findViewById(R.id.lly_name).performClick();
        EditNameActivity name = next(status, EditNameActivity.class);
        // The editor starts with the name given at registration.
        assertEquals("老公司", ((TextView) name.findViewById(R.id.et_name)).getText().toString());
        ((TextView) name.findViewById(R.id.et_name)).setText("新公司");
        save(name);
        Backend.await(name::isFinishing);
        assertEquals("新公司", serverUser().getCompanyName());
        // The name must also reach the locally stored user.
        assertEquals("新公司", AppContext.me().getCurrentUser().getCompanyName());

        status.findViewById(R.id.lly_address).performClick();
        EditAddressActivity address = next(status, EditAddressActivity.class);
        ((TextView) address.findViewById(R.id.et_address)).setText("上海市浦东新区1号");
        save(address);
        Backend.await(address::isFinishing);
        assertEquals("上海市浦东新区1号", serverUser().getCompanyAddress());
    }

    /** An empty address is refused with a toast and nothing is sent. */
    @Test
    public void emptyAddressIsRefused() throws Exception {
        EmployerStatusActivity status = fromUserCentre(R.id.lly_status_employer, EmployerStatusActivity.class);
        status.findViewById(R.id.lly_address).performClick();
        EditAddressActivity address = next(status, EditAddressActivity.class);
        ((TextView) address.findViewById(R.id.et_address)).setText("");
        save(address);
        // The toast shows, and the server still holds the registration address.
        assertEquals("公司地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("老地址", serverUser().getCompanyAddress());
    }

    /** The logo: album pick, crop, Qiniu upload; the server keeps the logo and it shows, again after reopening. */
    @Test
    public void changeCompanyLogo() throws Exception {
        // Granted up front, so the logo flow runs with the permission already present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EmployerStatusActivity status = fromUserCentre(R.id.lly_status_employer, EmployerStatusActivity.class);
        status.findViewById(R.id.lly_header).performClick();
        // The logo row opens a dialog, and tv_album in it starts the album pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent album = shadowOf(status).getNextStartedActivity();
        shadowOf(status).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("logo.png"))));
        // After the album result, the screen starts the crop with an output URI in EXTRA_OUTPUT.
        Intent crop = shadowOf(status).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Deleting any file at the output path first leaves renameTo nothing in the way. The
        // renamed PNG then plays the crop's written result.
        new File(cropped.getPath()).delete();
        assertTrue(image("crop.png").renameTo(new File(cropped.getPath())));
        shadowOf(status).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Backend.await(() -> "公司logo修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = serverUser().getAvatar();
        assertNotNull(avatar);
        // The new avatar must also reach the local user.
        assertEquals(avatar, AppContext.me().getCurrentUser().getAvatar());
        // The logo loaded from its address shows as a circle (the placeholder is no RoundedBitmapDrawable).
        Backend.await(() -> logo(status).getDrawable() instanceof RoundedBitmapDrawable);
        // A second status screen must load the logo again.
        EmployerStatusActivity reopened = fromUserCentre(R.id.lly_status_employer, EmployerStatusActivity.class);
        Backend.await(() -> logo(reopened).getDrawable() instanceof RoundedBitmapDrawable);
    }

    /** The picture in the status screen's logo row. */
    private static ImageView logo(Activity status) {
        // Returns the first ImageView child of the logo row, or null if there is none.
        ViewGroup row = (ViewGroup) status.findViewById(R.id.lly_header);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ImageView) {
                return (ImageView) row.getChildAt(i);
            }
        }
        return null;
    }

    /** My company profile, its founding date and its introduction. */
    @Test
    public void companyProfileFoundingDateAndIntroduction() throws Exception {
        CompanyProfileActivity profile = fromUserCentre(R.id.tv_company_profile, CompanyProfileActivity.class);
        // The company arrives asynchronously; each test waits for it before reading the binding.
        Backend.await(() -> profile.binding.getCompany() != null);
        assertEquals("老公司", profile.binding.getCompany().getName());

        profile.findViewById(R.id.tv_edit_time).performClick();
        // Submitting without turning the wheels keeps the current month, which the screen stores
        // in yyyy-MM form.
        profile.timePicker.findViewById(R.id.btnSubmit).performClick();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        Backend.await(() -> month.equals(profile.binding.getCompany().getFound()));
        // The server's value only has to begin with that month.
        assertTrue(serverCompany().getFound().startsWith(month));

        Thread.sleep(350); // the profile's click listener ignores a second tap within 300 ms
        profile.findViewById(R.id.tv_edit_introduction).performClick();
        EditIntroductionActivity intro = next(profile, EditIntroductionActivity.class);
        ((TextView) intro.findViewById(R.id.et_content)).setText("我们布展二十年");
        save(intro);
        Backend.await(intro::isFinishing);
        // The introduction must reach both the still-open profile screen and the server.
        assertEquals("我们布展二十年", profile.binding.getCompany().getIntroduction());
        assertEquals("我们布展二十年", serverCompany().getIntroduction());
    }

    /** A pick whose second photo was deleted meanwhile fails; the next pick adds only its own photo. */
    @Test
    public void photosAfterAFailedUploadAreAddedOnce() throws Exception {
        CompanyProfileActivity profile = fromUserCentre(R.id.tv_company_profile, CompanyProfileActivity.class);
        Backend.await(() -> profile.binding.getCompany() != null);
        // Created and then deleted, so the pick holds a path with no file behind it.
        File gone = image("gone.png");
        assertTrue(gone.delete());
        // picks[i] and toasts[i] pair up. The two-photo pick with the missing file expects 上传失败,
        // and the single-photo pick expects 上传成功！.
        String[][] picks = {{image("a.png").getPath(), gone.getPath()}, {image("c.png").getPath()}};
        String[] toasts = {"上传失败", "上传成功！"};
        for (int i = 0; i < 2; i++) {
            Thread.sleep(350); // the add button ignores a second tap within 300 ms
            profile.findViewById(R.id.tv_add_picture).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
            Intent album = shadowOf(profile).getNextStartedActivity();
            ArrayList<String> paths = new ArrayList<>(java.util.Arrays.asList(picks[i]));
            shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            // Copied to a local so the lambda can read it.
            String toast = toasts[i];
            Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        // One picture on the server: only c.png, without a.png from the failed pick.
        assertEquals(1, serverCompany().getPictures().size());
    }

    /** Two photos added from the album show, again after reopening; then one is deleted. */
    @Test
    public void addAndDeleteCompanyPhotos() throws Exception {
        CompanyProfileActivity profile = fromUserCentre(R.id.tv_company_profile, CompanyProfileActivity.class);
        Backend.await(() -> profile.binding.getCompany() != null);
        profile.findViewById(R.id.tv_add_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent album = shadowOf(profile).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image("a.png").getPath());
        paths.add(image("b.png").getPath());
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Backend.await(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, serverCompany().getPictures().size());
        // The open screen's adapter also holds both photos.
        assertEquals(2, profile.pictureAdapter.size());
        Backend.await(() -> TechnicianResumeTest.picturesLoaded(profile.binding.rvPictures, 2));
        // A second profile screen must load both photos from the server.
        CompanyProfileActivity reopened = fromUserCentre(R.id.tv_company_profile, CompanyProfileActivity.class);
        Backend.await(() -> TechnicianResumeTest.picturesLoaded(reopened.binding.rvPictures, 2));

        Thread.sleep(350); // the same click listener as the add button: a tap within 300 ms is ignored
        // Edit mode on the first profile screen shows each photo's delete icon.
        profile.findViewById(R.id.tv_edit_picture).performClick();
        // Measured and laid out by hand at 1000 by 1000, so the list has a child view at index 0
        // to click.
        profile.binding.rvPictures.measure(0, 0);
        profile.binding.rvPictures.layout(0, 0, 1000, 1000);
        ((ItemProjectPictureBinding) DataBindingUtil.getBinding(profile.binding.rvPictures.getChildAt(0))).secondaryIcon.performClick();
        // The first photo's secondaryIcon deletes it; the toast marks the server's answer.
        Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverCompany().getPictures().size());
        assertEquals(1, profile.pictureAdapter.size());
    }
}
