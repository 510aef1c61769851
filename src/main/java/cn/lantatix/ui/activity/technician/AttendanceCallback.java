/*
 * Handles the attendance request for AttendanceActivity. A result goes to the activity's
 * onDataLoaded and a failure message is shown as a toast. Finishing hides the adapter's load-more
 * footer and stops the pull-to-refresh spinner.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.AttendanceDTO;

import io.galvafen.library.common.ToastHelper;

class AttendanceCallback extends ApiCallback<AttendanceDTO> {
    final AttendanceActivity activity;

    AttendanceCallback(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.adapter.hideLoadMore();
        activity.binding.srvRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(AttendanceDTO dto) {
        activity.onDataLoaded(dto);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
