package cn.lantatix.ui.job;

import android.content.Context;

import cn.lantatix.R;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

/**
 * Attendance rows of one job (item_attendence); items implementing LayoutId, such as the
 * empty-state row, supply their own layout.
 */
public class JobListAdapter extends SimpleAdapter {

    public JobListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return (get(position) instanceof LayoutId) ? ((LayoutId) get(position)).getItemLayoutId() : R.layout.item_attendence;
    }
}
