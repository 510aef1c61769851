/*
 * Lists recruit employees in one row layout and reports row taps, by adapter position, to the
 * listener given at construction through MoreTechnicianClickListener.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import cn.lantatix.R;
import cn.lantatix.entity.RecruitEmployee;

import io.galvafen.library.ui.adapter.v7.ListAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class MoreTechnicianAdapter extends ListAdapter<RecruitEmployee, ViewDataBinding> {

    /**
     * The click listener calls this without a null check, so the constructor argument must be
     * non-null for taps to work.
     */
    OnItemClickListener2 listener;

    public MoreTechnicianAdapter(Context context, OnItemClickListener2 listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_offer_more_technician;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ViewDataBinding> viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case R.layout.item_offer_more_technician:
                // A new listener holding the view holder is set on each bind, so the position is
                // looked up at tap time rather than fixed now.
                viewHolder.getBinding().getRoot().setOnClickListener(new MoreTechnicianClickListener(this, viewHolder));
                break;
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
