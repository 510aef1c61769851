/*
 * Callback for a row click, given the adapter, the row's holder and the clicked view.
 */
package io.galvafen.library.ui.adapter.v7;

import android.view.View;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public interface OnItemClickListener {
    void onItemClick(BaseAdapter adapter, BaseViewHolder holder, View view);
}
