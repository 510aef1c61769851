/*
 * Title-bar listener for TechnicianStatusActivity. The left button goes through onBackPressed, so
 * any back handling the activity overrides still applies. The right button does nothing.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.widget.TitleBarViewModel;

/**
 * 标题栏左键返回
 */
class TechnicianStatusBackListener implements TitleBarViewModel.TitleBarClickListener {
    final TechnicianStatusActivity activity;

    TechnicianStatusBackListener(TechnicianStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
