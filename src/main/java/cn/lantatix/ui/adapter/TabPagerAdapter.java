/*
 * Feeds a ViewPager from a list of TabFragment entries. The page count, each page's fragment and
 * each tab title come from the list entry at the same position.
 */
package cn.lantatix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lantatix.entity.TabFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The given list is held by reference, so later edits to it change what the pager reports.
     */
    private List<TabFragment> tabs;

    public TabPagerAdapter(FragmentManager fm, List<TabFragment> tabFragments) {
        super(fm);
        this.tabs = tabFragments;
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabs.get(position).getTitle();
    }
}
