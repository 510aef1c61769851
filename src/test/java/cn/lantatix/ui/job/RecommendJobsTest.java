/*
 * Fakes the located city through the amap.city system property and grants location, network, phone
 * and storage permissions. It then opens 工作推荐 and waits for the city label and for the job made by
 * TechnicianJobs.create in rv_recommend.
 */
package cn.lantatix.ui.job;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 工作推荐 locates the city (AMap replacement) and lists the jobs there. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobsTest {

    @After
    public void tearDown() {
        // Cleared after each test so the faked city does not reach later tests in the same JVM.
        System.clearProperty("amap.city");
    }

    @Test
    public void recommendationsForTheLocatedCity() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        // Matches the 上海市 address of the job that TechnicianJobs.create publishes, which this test
        // expects among the recommendations.
        System.setProperty("amap.city", "上海市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CHANGE_NETWORK_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TechnicianJobs.tap(root, "工作推荐");
        TechnicianJobs.await(root, "当前定位城市：上海市");
        TechnicianJobs.await(root, R.id.rv_recommend, t.intro);
        main.destroy();
    }
}
