/*
 * Shows work contents as selectable rows; each row's name text gets a FilterWorkClickListener that
 * keeps a single checked row. Unlike the skill type list, this posts no event, so the check flags
 * on the items are the only result of a tap.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemFilterWorkBinding;
import cn.lantatix.entity.WorkContent;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class FilterWorkAdapter extends SimpleAdapter<WorkContent> {

    /**
     * Last tapped position, -1 before any tap; compared with the tapped position to decide whether
     * to clear the other checks.
     */
    int selectedPosition = -1;

    public FilterWorkAdapter(Context context) {
        super(context);
    }

    private void bindItem(ItemFilterWorkBinding binding, int position) {
        binding.nameText.setOnClickListener(new FilterWorkClickListener(this, position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_filter_work;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == R.layout.item_filter_work) {
            ItemFilterWorkBinding binding = (ItemFilterWorkBinding) viewHolder.getBinding();
            bindItem(binding, position);
        }
    }
}
