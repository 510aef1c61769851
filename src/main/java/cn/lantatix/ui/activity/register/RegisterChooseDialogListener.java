/*
 * Title-bar handler for RegisterChooseActivity: the left button finishes the activity and the
 * right button does nothing.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.ui.widget.TitleBarViewModel;

class RegisterChooseDialogListener implements TitleBarViewModel.TitleBarClickListener {
    final RegisterChooseActivity activity;

    RegisterChooseDialogListener(RegisterChooseActivity registerChooseActivity) {
        activity = registerChooseActivity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
