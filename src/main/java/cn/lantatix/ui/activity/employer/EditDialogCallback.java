/*
 * Resets the sign-in screen's title bar when attendance changes: the right text becomes "编辑"
 * whatever isEditing holds, and the model is set back on the binding.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.ui.fragment.AttendanceFragment;
import cn.lantatix.ui.widget.TitleBarViewModel;

class EditDialogCallback implements AttendanceFragment.OnAttendanceChangeListener {
    final SignInActivity activity;

    EditDialogCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean isEditing) {
        TitleBarViewModel titleBar = activity.binding.getViewModel();
        titleBar.setRightText("编辑");
        activity.binding.setViewModel(titleBar);
    }
}
