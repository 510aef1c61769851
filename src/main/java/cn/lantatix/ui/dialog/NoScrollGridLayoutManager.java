package cn.lantatix.ui.dialog;

import android.content.Context;

import cn.lantatix.util.WrappableGridLayoutManager;

class NoScrollGridLayoutManager extends WrappableGridLayoutManager {
    final ProjectTypeDialog owner;

    NoScrollGridLayoutManager(ProjectTypeDialog paramProjectTypeDialog, Context paramContext, int paramInt) {
        super(paramContext, paramInt);
        owner = paramProjectTypeDialog;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
