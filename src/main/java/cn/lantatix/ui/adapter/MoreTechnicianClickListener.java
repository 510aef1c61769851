/*
 * Reports a tap on a more-technician row to the adapter's listener, using the holder's current
 * adapter position.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

class MoreTechnicianClickListener implements View.OnClickListener {
    final MoreTechnicianAdapter owner;
    final BaseViewHolder holder;

    MoreTechnicianClickListener(MoreTechnicianAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // -1 is RecyclerView's NO_POSITION, seen while the row is being removed or a layout is
        // pending; the tap is dropped in that case.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        owner.listener.onItemClick(holder.getAdapterPosition());
    }
}
