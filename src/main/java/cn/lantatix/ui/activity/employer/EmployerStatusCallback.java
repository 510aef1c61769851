/*
 * Title bar listener for the employer status screen: the left button closes the activity and the
 * right button does nothing.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.ui.widget.TitleBarViewModel;

class EmployerStatusCallback implements TitleBarViewModel.TitleBarClickListener {
    final EmployerStatusActivity activity;

    EmployerStatusCallback(EmployerStatusActivity activity) {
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
