package cn.lantatix.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards the edited comment at the holder's current adapter position.
 */
class CommentWatcher implements TextWatcher {
    final RatingAdapter adapter;
    final BaseViewHolder holder;

    CommentWatcher(RatingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a listener, the comment is dropped.
        if (this.adapter.listener != null) {
            this.adapter.listener.onCommentChanged(this.holder.getAdapterPosition(), s.toString());
        }
    }
}
