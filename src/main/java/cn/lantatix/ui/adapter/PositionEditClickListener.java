/*
 * Click handler for the edit area of an OfferJobAdapter position row. It reads the holder's layout
 * position at click time and subtracts one for the header row, so the first position row reports
 * 0.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

class PositionEditClickListener extends OnSingleClickListener {
    final OfferJobAdapter adapter;
    final BaseViewHolder holder;

    PositionEditClickListener(OfferJobAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        this.adapter.listener.onPositionClick(this.holder.getLayoutPosition() - 1);
    }
}
