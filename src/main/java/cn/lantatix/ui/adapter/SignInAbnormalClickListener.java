/*
 * Marks one attendance record abnormal when its abnormal option is clicked. It then rebinds the
 * row and tells the adapter's listener, if set, that attendance changed.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.databinding.SignInItemBinding;
import cn.lantatix.entity.EmployerAttendance;

class SignInAbnormalClickListener implements View.OnClickListener {
    final SignInAdapter adapter;
    final EmployerAttendance attendance;
    final SignInItemBinding binding;

    SignInAbnormalClickListener(SignInAdapter adapter, EmployerAttendance attendance, SignInItemBinding binding) {
        this.adapter = adapter;
        this.attendance = attendance;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Acts only on a real change: clicking while already abnormal does nothing, so the
        // listener is not notified twice.
        if (this.attendance.isNormal()) {
            this.attendance.setNormal(false);
            this.attendance.setStatus("abnormal");
            // Setting the attendance again pushes the new status into the row's bound views.
            this.binding.setAttendance(this.attendance);
            if (this.adapter.listener != null) {
                this.adapter.listener.onAttendanceChanged();
            }
        }
    }
}
