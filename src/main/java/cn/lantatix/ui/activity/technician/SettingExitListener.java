package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.widget.TitleBarViewModel;

/**
 * Title bar of the settings screen: left closes it, right does nothing.
 */
class SettingExitListener implements TitleBarViewModel.TitleBarClickListener {
    final SettingActivity activity;

    SettingExitListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
