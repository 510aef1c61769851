package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class EmployerNotificationRemoveCallback extends ApiCallback<BaseDTO> {
    final EmployerNotificationActivity activity;
    final int position;

    EmployerNotificationRemoveCallback(EmployerNotificationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO response) {
        // This only notifies the adapter. The item must already be gone from the adapter's data,
        // and position must still point at it when the response arrives.
        activity.adapter.notifyItemRemoved(position);
    }

    @Override
    public void onError(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
