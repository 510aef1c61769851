/*
 * Handles the account check made on ForgetPasswordActivity. onFinish hides the loading indicator.
 * A response whose status equals "success" exactly shows a fixed toast. A failure message is
 * passed to activity.onCheckResult so the activity can decide what to do next.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class ForgetPasswordCallback extends ApiCallback<BaseDTO> {
    final ForgetPasswordActivity activity;

    ForgetPasswordCallback(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        if (baseDTO.getStatus().equals("success")) {
            ToastHelper.showMessage(activity, "\u8be5\u8d26\u6237\u5c1a\u672a\u6ce8\u518c");
        }
    }

    @Override
    public void onFailure(String e) {
        activity.onCheckResult(e);
    }
}
