/*
 * Marks one attendance record normal when its normal option is clicked. It then rebinds the row
 * and tells the adapter's listener, if set, that attendance changed.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.databinding.SignInItemBinding;
import cn.lantatix.entity.EmployerAttendance;

class SignInNormalClickListener implements View.OnClickListener {
    final SignInAdapter adapter;
    final EmployerAttendance attendance;
    final SignInItemBinding binding;

    SignInNormalClickListener(SignInAdapter adapter, EmployerAttendance attendance, SignInItemBinding binding) {
        this.adapter = adapter;
        this.attendance = attendance;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Acts only on a real change: clicking while already normal does nothing and fires no
        // callback.
        if (!this.attendance.isNormal()) {
            this.attendance.setNormal(true);
            this.attendance.setStatus("normal");
            this.binding.setAttendance(this.attendance);
            if (this.adapter.listener != null) {
                this.adapter.listener.onAttendanceChanged();
            }
        }
    }
}
