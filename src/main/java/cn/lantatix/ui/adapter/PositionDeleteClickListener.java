package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class PositionDeleteClickListener extends OnSingleClickListener {
    final OfferJobAdapter adapter;
    final int position;

    PositionDeleteClickListener(OfferJobAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        // Reports the raw position captured at bind time, header included. The listener is called
        // without a null check.
        this.adapter.listener.onPositionDelete(this.position);
    }
}
