/*
 * Forwards a RatingAdapter row click to the adapter's listener as onSubmitClick, with the holder
 * position read at click time so it reflects later moves; nothing happens when no listener is set.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

class ItemClickListener extends OnSingleClickListener {
    final RatingAdapter adapter;
    final BaseViewHolder holder;

    ItemClickListener(RatingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onSubmitClick(this.holder.getAdapterPosition());
        }
    }
}
