/*
 * Forwards the position captured at bind time to the TechnicalTypeAdapter's type listener.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class TypeClickListener extends OnSingleClickListener {
    final TechnicalTypeAdapter adapter;
    final int position;

    TypeClickListener(TechnicalTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (this.adapter.listener != null) {
            this.adapter.listener.onTypeClick(this.position);
        }
    }
}
