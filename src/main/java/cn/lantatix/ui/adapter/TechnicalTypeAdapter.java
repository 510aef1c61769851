/*
 * Lists technical types in one layout, and every row reports clicks with its bind-time position to
 * the OnTypeClickListener set through setListener.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemTechnicalTypeBinding;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class TechnicalTypeAdapter extends SimpleAdapter {
    OnTypeClickListener listener;

    public interface OnTypeClickListener {
        void onTypeClick(int i);
    }

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Every row uses the same layout, so the type check in onBindViewBinding passes for each
        // row.
        return R.layout.item_technical_type;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_technical_type) {
            ItemTechnicalTypeBinding typeBinding = (ItemTechnicalTypeBinding) holder.getBinding();
            // A new listener is built on each bind, so a recycled row reports its newest position.
            typeBinding.itemRoot.setOnClickListener(new TypeClickListener(this, position));
        }
    }

    public TechnicalTypeAdapter(Context context) {
        super(context);
    }
}
