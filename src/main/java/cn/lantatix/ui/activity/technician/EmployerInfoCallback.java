/*
 * Delivers an employer's details to EmployerInfoActivity. Success hands the dto to
 * bindEmployerDetail, and a failure both toasts and logs the message.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.EmployerDetailDTO;

import io.galvafen.library.common.ToastHelper;

/**
 * 雇主详情回调
 */
class EmployerInfoCallback extends ApiCallback<EmployerDetailDTO> {
    final EmployerInfoActivity activity;

    EmployerInfoCallback(EmployerInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so this callback hides no loading dialog, unlike EmployerDemandCallback.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(EmployerDetailDTO dto) {
        activity.bindEmployerDetail(dto);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
        activity.logger.e("onFailed: " + message);
    }
}
