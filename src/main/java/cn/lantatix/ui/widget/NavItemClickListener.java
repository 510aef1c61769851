/*
 * Forwards a click on any view it is set on to selectItem, using the index fixed at construction.
 */
package cn.lantatix.ui.widget;

import android.view.View;

class NavItemClickListener implements View.OnClickListener {
    final BottomNavigationView navView;
    final int index;

    NavItemClickListener(BottomNavigationView navView, int index) {
        this.navView = navView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        navView.selectItem(index);
    }
}
