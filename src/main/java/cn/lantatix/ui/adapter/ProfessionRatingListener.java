package cn.lantatix.ui.adapter;

import android.widget.RatingBar;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards profession rating bar changes, user-made or programmatic, at the holder's current adapter
 * position.
 */
class ProfessionRatingListener implements RatingBar.OnRatingBarChangeListener {
    final RatingAdapter adapter;
    final BaseViewHolder holder;

    ProfessionRatingListener(RatingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Without a listener, rating changes are dropped.
        if (this.adapter.listener != null) {
            this.adapter.listener.onProfessionRatingChanged(this.holder.getAdapterPosition(), rating);
        }
    }
}
