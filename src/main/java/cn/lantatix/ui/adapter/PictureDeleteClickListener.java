package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards a delete tap with the holder's position read at tap time. With no listener set, the tap
 * is ignored.
 */
class PictureDeleteClickListener extends OnSingleClickListener {
    final PictureAdapter adapter;
    final BaseViewHolder holder;

    PictureDeleteClickListener(PictureAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        if (adapter.listener != null) {
            // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed. The
            // listener receives that value unchanged.
            adapter.listener.onDelete(holder.getAdapterPosition());
        }
    }
}
