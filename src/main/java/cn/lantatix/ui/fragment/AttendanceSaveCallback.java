/*
 * Handles the reply to saveAttendance. On success it locks every row, hides the bottom bar, tells
 * the listener the day is saved and clears editable and hasAttendance, the same state
 * showAttendance sets for stored records. On failure it shows the server message as a toast.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.entity.EmployerAttendance;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

import java.util.List;

class AttendanceSaveCallback extends ApiCallback<BaseDTO> {
    final AttendanceFragment owner;

    AttendanceSaveCallback(AttendanceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // Hides the loading dialog that saveAttendance opened.
        LoadingHelper.hideMaterLoading();
        owner.attendanceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseDTO response) {
        ToastHelper.showMessage(owner.getContext(), "保存成功！");
        for (EmployerAttendance attendance : (List<EmployerAttendance>) owner.attendanceAdapter.getData()) {
            attendance.setEdit(false);
        }
        owner.attendanceAdapter.notifyDataSetChanged();
        owner.binding.setShowBottom(false);

        if (owner.listener != null) {
            owner.listener.onChanged(true);
        }

        owner.hasAttendance = false;
        owner.editable = false;
    }

    @Override
    public void onFailed(String msg) {
        ToastHelper.showMessage(owner.getContext(), msg);
    }
}
