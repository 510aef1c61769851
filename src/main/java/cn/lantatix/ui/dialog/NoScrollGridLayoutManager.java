/*
 * A grid layout manager built on WrappableGridLayoutManager whose canScrollVertically always
 * returns false, so the grid itself never scrolls vertically.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;

import cn.lantatix.util.WrappableGridLayoutManager;

class NoScrollGridLayoutManager extends WrappableGridLayoutManager {
    final ProjectTypeDialog owner;

    NoScrollGridLayoutManager(ProjectTypeDialog owner, Context context, int spanCount) {
        super(context, spanCount);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
