/*
 * Title-bar listener for EvaluateActivity in which the left button closes the page and the right
 * button does nothing.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.widget.TitleBarViewModel;

class EvaluateBackListener implements TitleBarViewModel.TitleBarClickListener {
    final EvaluateActivity activity;

    EvaluateBackListener(EvaluateActivity activity) {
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
