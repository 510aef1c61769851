/*
 * Handles the phone-number check that runs before a technician's SMS code is sent. onFinish hides
 * the loading indicator. Success asks the activity to request the SMS code and starts its
 * countdown. Failure shows a fixed toast whatever the message says.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class TechnicianCodeRequestCallback extends ApiCallback<BaseDTO> {

    final TechnicianRegisterActivity activity;

    TechnicianCodeRequestCallback(TechnicianRegisterActivity technicianRegisterActivity) {
        activity = technicianRegisterActivity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        activity.requestSmsCode();
        activity.countDownTimer.start();
    }

    @Override
    public void onFailure(String e) {
        ToastHelper.showMessage(activity, "\u8be5\u53f7\u7801\u5df2\u6ce8\u518c");
    }
}
