/*
 * Pairs a tab title with its Fragment; both are set once by the constructor and never change, so a
 * pager reads title and page from the same entry.
 */
package cn.lantatix.entity;

import android.support.v4.app.Fragment;

/**
 * A titled page of a tab pager.
 */
public class TabFragment {

    private String title;
    private Fragment fragment;

    public TabFragment(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
