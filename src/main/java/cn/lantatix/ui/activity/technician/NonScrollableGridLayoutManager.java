/*
 * Grid layout manager based on WrappableGridLayoutManager that reports it cannot scroll
 * vertically, so its RecyclerView does not scroll itself. The activity reference is stored but not
 * used here.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Context;

import cn.lantatix.util.WrappableGridLayoutManager;

/**
 * 禁止纵向滚动的网格布局
 */
class NonScrollableGridLayoutManager extends WrappableGridLayoutManager {
    final TechnicianInfoActivity activity;

    NonScrollableGridLayoutManager(TechnicianInfoActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
