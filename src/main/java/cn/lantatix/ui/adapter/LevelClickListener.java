/*
 * Click handler for one TechnicalLevelAdapter row; it forwards the position captured when the row
 * was bound to the adapter's level listener.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class LevelClickListener extends OnSingleClickListener {
    final TechnicalLevelAdapter adapter;
    final int position;

    LevelClickListener(TechnicalLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        this.adapter.listener.onLevelClick(this.position);
    }
}
