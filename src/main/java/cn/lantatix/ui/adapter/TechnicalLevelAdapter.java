/*
 * Lists technical levels with one suggestion row at the end. Level rows forward clicks, with their
 * bind-time position, to the OnLevelClickListener set through setListener.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemTechnicalLevelBinding;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class TechnicalLevelAdapter extends SimpleAdapter {
    OnLevelClickListener listener;

    public interface OnLevelClickListener {
        void onLevelClick(int position);
    }

    public void setListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The last item uses the suggestion layout and all others the level layout, e.g. with 4
        // items, row 3 is the suggestion.
        return viewType == getItemCount() + (-1) ? R.layout.item_technical_suggestion : R.layout.item_technical_level;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_technical_level) {
            ItemTechnicalLevelBinding levelBinding = (ItemTechnicalLevelBinding) holder.getBinding();
            // Only level rows get a click listener, rebuilt on each bind with the current
            // position; the suggestion row gets none.
            levelBinding.levelRoot.setOnClickListener(new LevelClickListener(this, position));
        }
    }

    public TechnicalLevelAdapter(Context context) {
        super(context);
    }
}
