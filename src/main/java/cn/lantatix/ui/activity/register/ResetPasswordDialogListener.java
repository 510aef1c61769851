/*
 * Title-bar handler for ResetPasswordActivity. The left button finishes this activity and also
 * closes ForgetPasswordActivity through AppManager, so neither screen stays open; the right button
 * does nothing.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.ui.widget.TitleBarViewModel;

import io.galvafen.library.AppManager;

class ResetPasswordDialogListener implements TitleBarViewModel.TitleBarClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordDialogListener(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
        AppManager.finishActivity(ForgetPasswordActivity.class);
    }

    @Override
    public void onRightClick() {
    }
}
