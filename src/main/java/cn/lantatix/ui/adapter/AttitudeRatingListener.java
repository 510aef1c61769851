package cn.lantatix.ui.adapter;

import android.widget.RatingBar;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards attitude rating bar changes, including programmatic ones, at the holder's position when
 * the change happens.
 */
class AttitudeRatingListener implements RatingBar.OnRatingBarChangeListener {
    final RatingAdapter adapter;
    final BaseViewHolder holder;

    AttitudeRatingListener(RatingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAttitudeRatingChanged(this.holder.getAdapterPosition(), rating);
        }
    }
}
