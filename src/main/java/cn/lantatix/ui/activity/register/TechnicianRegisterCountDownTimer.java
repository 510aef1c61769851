/*
 * Drives tvSend on TechnicianRegisterActivity. Each tick disables the button and shows the whole
 * seconds left, computed as l / 1000 and truncated, so 59999 ms shows "59s". At finish the button
 * is re-enabled with a fixed label.
 */
package cn.lantatix.ui.activity.register;

import android.os.CountDownTimer;

class TechnicianRegisterCountDownTimer extends CountDownTimer {
    final TechnicianRegisterActivity activity;

    TechnicianRegisterCountDownTimer(TechnicianRegisterActivity registerTechnicianActivity, long l, long l1) {
        super(l, l1);
        activity = registerTechnicianActivity;
    }

    @Override
    public void onFinish() {
        activity.binding.tvSend.setClickable(true);
        activity.binding.tvSend.setText("\u518d\u6b21\u53d1\u9001");
    }

    @Override
    public void onTick(long l) {
        activity.binding.tvSend.setClickable(false);
        activity.binding.tvSend.setText(l / 1000 + "s");
    }
}
