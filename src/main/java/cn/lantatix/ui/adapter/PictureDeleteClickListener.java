/*
 * Forwards a tap on a picture's delete icon to the adapter's PictureDeleteListener with the
 * holder's current adapter position. The position is read at tap time rather than bind time, so it
 * stays correct after rows above have been removed.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

class PictureDeleteClickListener extends OnSingleClickListener {
    final PictureAdapter adapter;
    final BaseViewHolder holder;

    PictureDeleteClickListener(PictureAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed; such a tap
        // is ignored.
        if (adapter.listener != null && holder.getAdapterPosition() != -1) {
            adapter.listener.onDelete(holder.getAdapterPosition());
        }
    }
}
