/*
 * Title-bar handler for ForgetPasswordActivity: the left button finishes the activity and the
 * right button has no action.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.ui.widget.TitleBarViewModel;

class ForgetPasswordDialogListener implements TitleBarViewModel.TitleBarClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordDialogListener(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
