/*
 * Deletes a notification row locally once the server confirms removal, using the adapter position
 * captured when the request was made, and reports errors as a toast.
 */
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
        // position must still point at the deleted row when the response arrives.
        activity.adapter.remove(position);
        // notifyItemRemoved lets the list update just that row instead of rebinding all rows.
        activity.adapter.notifyItemRemoved(position);
    }

    @Override
    public void onError(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
