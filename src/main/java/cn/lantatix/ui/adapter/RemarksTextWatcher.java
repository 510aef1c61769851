package cn.lantatix.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

/**
 * Forwards the edited attendance remarks at the holder's current adapter position.
 */
class RemarksTextWatcher implements TextWatcher {
    final SignInAdapter adapter;
    final BaseViewHolder holder;

    RemarksTextWatcher(SignInAdapter adapter, BaseViewHolder holder) {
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
        if (this.adapter.listener != null) {
            this.adapter.listener.onAttendanceReported(this.holder.getAdapterPosition(), s.toString());
        }
    }
}
