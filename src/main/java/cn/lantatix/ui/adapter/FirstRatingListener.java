package cn.lantatix.ui.adapter;

import android.widget.RatingBar;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards first rating bar changes, user-made or programmatic, at the holder's current adapter
 * position.
 */
class FirstRatingListener implements RatingBar.OnRatingBarChangeListener {
    final RatingAdapter adapter;
    final BaseViewHolder holder;

    FirstRatingListener(RatingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Without a listener, rating changes are dropped.
        if (this.adapter.listener != null) {
            this.adapter.listener.onRatingChanged(this.holder.getAdapterPosition(), rating);
        }
    }
}
