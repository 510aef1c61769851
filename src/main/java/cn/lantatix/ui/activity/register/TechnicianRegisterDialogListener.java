/*
 * Title-bar handler for TechnicianRegisterActivity: the left button finishes the activity and the
 * right button does nothing.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.ui.widget.TitleBarViewModel;

class TechnicianRegisterDialogListener implements TitleBarViewModel.TitleBarClickListener {

    final TechnicianRegisterActivity activity;

    TechnicianRegisterDialogListener(TechnicianRegisterActivity registerTechnicianActivity) {
        activity = registerTechnicianActivity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
