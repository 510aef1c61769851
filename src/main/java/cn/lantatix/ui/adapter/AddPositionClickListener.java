/*
 * Click handler for the add row at the end of an OfferJobAdapter list; each click reaching
 * onSingleClick asks the adapter's listener to add a position.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class AddPositionClickListener extends OnSingleClickListener {
    final OfferJobAdapter adapter;

    AddPositionClickListener(OfferJobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSingleClick(View v) {
        this.adapter.listener.onAddPosition();
    }
}
