/*
 * Opens ZoomImgActivity with the tapped picture's value under the extra "string_url". The item is
 * resolved from the holder's current adapter position when the tap happens.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.ui.activity.ZoomImgActivity;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

class PictureZoomClickListener implements View.OnClickListener {
    final PictureAdapter adapter;
    final BaseViewHolder holder;

    PictureZoomClickListener(PictureAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // -1 means the holder no longer has a row in the adapter, so there is no item to show.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        adapter.getContext().startActivity(new Intent(adapter.getContext(), ZoomImgActivity.class)
                .putExtra("string_url", adapter.get(holder.getAdapterPosition()).getPicture()));
    }
}
