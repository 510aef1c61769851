/*
 * Reports a tap on a notification row's action area to the adapter's listener, with the adapter's
 * type and the holder's position, and does nothing when no listener is set.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

class InformActionClickListener implements View.OnClickListener {
    final InformAdapter adapter;
    final BaseViewHolder holder;

    InformActionClickListener(InformAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at tap time, so it follows moves since the bind; RecyclerView
            // gives -1 if the row has no position.
            adapter.listener.onActionClick(adapter.type, holder.getAdapterPosition());
        }
    }
}
