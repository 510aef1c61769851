/*
 * When the animation it listens to ends, paints the navigation view's backgroundView with the
 * color of the item at the stored index, read at that moment so a later setColor is picked up.
 */
package cn.lantatix.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NavItemAnimationListener extends AnimatorListenerAdapter {
    final BottomNavigationView navView;
    final int index;

    NavItemAnimationListener(BottomNavigationView navView, int index) {
        this.navView = navView;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        navView.backgroundView.setBackgroundColor(navView.navItems.get(index).getColor());
    }
}
