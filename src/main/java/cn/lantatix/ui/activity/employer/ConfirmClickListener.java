package cn.lantatix.ui.activity.employer;

import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class ConfirmClickListener extends OnSingleClickListener {
    final ConfirmActivity activity;

    ConfirmClickListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * fl_bottom (the bar the activity registers, holding tv_next) submits the confirmation and
     * rl_date opens the date picker.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.fl_bottom:
                activity.submitConfirm();
                break;
            case R.id.rl_date:
                activity.datePicker.show();
                break;
        }
    }
}
