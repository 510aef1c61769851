/*
 * Shows skill types as selectable rows; each row's name gets a FilterTypeClickListener, which
 * toggles that item's check flag, clears the other flags and posts the work contents for that
 * skill.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemFilterTypeBinding;
import cn.lantatix.entity.Skill;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class FilterTypeAdapter extends SimpleAdapter<Skill> {
    /**
     * Last tapped position, -1 before any tap; FilterTypeClickListener compares it with the tapped
     * position to decide whether to clear the other checks.
     */
    int selectedPosition = -1;

    public FilterTypeAdapter(Context context) {
        super(context);
    }

    private void bindItem(ItemFilterTypeBinding binding, int position) {
        binding.tvName.setOnClickListener(new FilterTypeClickListener(this, position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_filter_type;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, int position) {
        // Only rows of this adapter's single layout are bound.
        if (viewHolder.getItemViewType() == R.layout.item_filter_type) {
            ItemFilterTypeBinding binding = (ItemFilterTypeBinding) viewHolder.getBinding();
            bindItem(binding, position);
        }
    }


}
