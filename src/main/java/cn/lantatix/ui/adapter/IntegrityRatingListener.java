package cn.lantatix.ui.adapter;

import android.widget.RatingBar;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards integrity rating bar changes, user-made or not, at the holder's current adapter position.
 */
class IntegrityRatingListener implements RatingBar.OnRatingBarChangeListener {
    final RatingAdapter adapter;
    final BaseViewHolder holder;

    IntegrityRatingListener(RatingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onIntegrityRatingChanged(this.holder.getAdapterPosition(), rating);
        }
    }
}
