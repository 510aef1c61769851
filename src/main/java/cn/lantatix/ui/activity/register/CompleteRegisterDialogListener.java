/*
 * Title-bar click handler for CompleteRegisterActivity: the left button finishes the activity and
 * the right button does nothing.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.ui.widget.TitleBarViewModel;

class CompleteRegisterDialogListener implements TitleBarViewModel.TitleBarClickListener {
    final CompleteRegisterActivity activity;

    CompleteRegisterDialogListener(CompleteRegisterActivity completeRegisterActivity) {
        activity = completeRegisterActivity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
