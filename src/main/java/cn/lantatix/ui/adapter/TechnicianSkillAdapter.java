/*
 * Shows each item in the item_technician_skill layout and leaves all binding to SimpleAdapter.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;

public class TechnicianSkillAdapter extends SimpleAdapter {
    public TechnicianSkillAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_technician_skill;
    }
}
