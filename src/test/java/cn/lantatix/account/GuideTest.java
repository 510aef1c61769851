package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.ui.activity.GuideActivity;
import cn.lantatix.ui.activity.SplashActivity;
import cn.lantatix.ui.activity.register.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the first start shows the three-page guide, whose last page and button lead to login. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void firstStartGuideLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        GuideActivity guide = TechnicianRegisterTest.follow(splash, GuideActivity.class, false);

        guide.findViewById(R.id.tv_action).performClick();
        assertEquals(LoginActivity.class.getName(), LoginTest.nextScreen(guide, false));

        ViewPager pager = findPager((ViewGroup) guide.findViewById(R.id.banner));
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View action = pager.getChildAt(i).findViewById(R.id.ll_action);
            if (action.getVisibility() == View.VISIBLE) {
                start = pager.getChildAt(i).findViewById(R.id.tv_aciton);
            }
        }
        start.performClick();
        assertEquals(LoginActivity.class.getName(), LoginTest.nextScreen(guide, false));
        assertTrue(guide.isFinishing());
    }

    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }
}
