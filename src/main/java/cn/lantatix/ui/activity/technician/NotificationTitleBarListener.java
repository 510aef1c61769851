/*
 * Routes the notification screen's title bar clicks to NotificationActivity. The left button
 * closes the activity, and the right one switches its edit mode on or off.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.widget.TitleBarViewModel;

class NotificationTitleBarListener implements TitleBarViewModel.TitleBarClickListener {
    final NotificationActivity activity;

    NotificationTitleBarListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        activity.toggleEditMode();
    }
}
