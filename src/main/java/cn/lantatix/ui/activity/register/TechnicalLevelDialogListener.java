/*
 * Title-bar handler for TechnicalLevelActivity: the left button finishes the activity and the
 * right button does nothing.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.ui.widget.TitleBarViewModel;

class TechnicalLevelDialogListener implements TitleBarViewModel.TitleBarClickListener {
    final TechnicalLevelActivity activity;

    TechnicalLevelDialogListener(TechnicalLevelActivity technicalLevelActivity) {
        activity = technicalLevelActivity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
    }
}
