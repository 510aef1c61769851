/*
 * Robolectric test of the first start. After the 2000 ms splash, the guide opens, and its 跳过
 * button is checked to lead to login. Then each of the three pager pages is shown in turn to
 * confirm that 立即体验 appears only on the last page, whose button also leads to login and finishes
 * the guide. Views inside the pager are found by type and by layout position.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.activity.GuideActivity;
import cn.lantatix.ui.activity.SplashActivity;
import cn.lantatix.ui.activity.register.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first start shows the three-page guide; its 跳过 button and the last page's 立即体验
 * (on that page only) lead to login.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void firstStartGuideLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock past the splash delay so the posted switch to the next
        // screen runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        GuideActivity guide = TechnicianRegisterTest.follow(splash, GuideActivity.class, false);

        assertEquals("跳过", ((TextView) guide.findViewById(R.id.tv_action)).getText().toString());
        guide.findViewById(R.id.tv_action).performClick();
        assertEquals(LoginActivity.class.getName(), LoginTest.nextScreen(guide, false));

        // The ViewPager is the banner layout's direct child, found by its type.
        ViewPager pager = findPager((ViewGroup) guide.findViewById(R.id.banner));
        assertEquals(3, pager.getAdapter().getCount());
        // Each page in turn: 立即体验 (ll_action) shows on the last page (index 2) only.
        View start = null;
        for (int i = 0; i < 3; i++) {
            // Passing false jumps straight to the page; the 100 ms of idle time lets layout place
            // it.
            pager.setCurrentItem(i, false);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View page = pageAt(pager, i);
            assertEquals(i == 2, page.findViewById(R.id.ll_action).getVisibility() == View.VISIBLE);
            // Keeps the current page's button so that, after the loop, it holds the last page's
            // button.
            start = page.findViewById(R.id.tv_aciton);
        }
        start.performClick();
        assertEquals(LoginActivity.class.getName(), LoginTest.nextScreen(guide, false));
        assertTrue(guide.isFinishing());
    }

    /** The pager's page at this index: pages are laid out side by side, one pager width each. */
    private static View pageAt(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, so index × width gives the left edge: in a 1080 px pager,
            // page 2 starts at 2160.
            if (pager.getChildAt(i).getLeft() == index * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Fails if no child sits at that offset, for example when the page was never created or
        // laid out.
        throw new AssertionError("no page " + index);
    }

    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        // Only direct children are searched, so a pager nested deeper in the banner is not found.
        throw new AssertionError("no pager");
    }
}
