/*
 * Receives the attendance load for an AttendanceFragment: a reply goes to showAttendance, a
 * failure adds the placeholder row, and onFinish redraws the list, rechecks the bottom bar and
 * resyncs the select-all state.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.EmployerAttendanceDTO;
import cn.lantatix.ui.empty.EmptyViewModel;

class AttendanceDataCallback extends ApiCallback<EmployerAttendanceDTO> {
    final AttendanceFragment owner;

    AttendanceDataCallback(AttendanceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.attendanceAdapter.notifyDataSetChanged();
        owner.checkTodayAttendance();
        owner.onAttendanceChanged();
    }

    @Override
    public void onSuccess(EmployerAttendanceDTO response) {
        owner.showAttendance(response);
    }

    @Override
    public void onFailed(String msg) {
        owner.attendanceAdapter.add(new EmptyViewModel("今天不开工，休息一下吧。"));
    }
}
