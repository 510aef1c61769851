/*
 * Countdown for the resend control on ResetPasswordActivity, covering both modes.
 * activity.isPhoneMode() is read on every tick and again at finish to pick either the phone
 * layout's tvTimer or the email layout's tvSend. The control is made unclickable while counting
 * and clickable again, with a fixed label, when the countdown ends.
 */
package cn.lantatix.ui.activity.register;

import android.os.CountDownTimer;

class ResetPasswordCountDownTimer extends CountDownTimer {
    final ResetPasswordActivity activity;

    ResetPasswordCountDownTimer(ResetPasswordActivity resetPasswordActivity, long l, long l1) {
        super(l, l1);
        activity = resetPasswordActivity;
    }

    @Override
    public void onFinish() {
        if (activity.isPhoneMode()) {
            activity.phoneBinding.tvTimer.setText("\u518d\u6b21\u53d1\u9001");
            activity.phoneBinding.tvTimer.setClickable(true);
        } else {
            activity.emailBinding.tvSend.setText("\u518d\u6b21\u53d1\u9001\u90ae\u4ef6");
            activity.emailBinding.tvSend.setClickable(true);
        }
    }

    @Override
    public void onTick(long l) {
        if (activity.isPhoneMode()) {
            // l / 1000 truncates to whole seconds, so 4500 ms remaining shows as "4s".
            activity.phoneBinding.tvTimer.setText(l / 1000 + "s");
            activity.phoneBinding.tvTimer.setClickable(false);
        } else {
            activity.emailBinding.tvSend.setText(l / 1000 + "\u79d2\u540e\u518d\u6b21\u53d1\u9001");
            activity.emailBinding.tvSend.setClickable(false);
        }
    }
}
