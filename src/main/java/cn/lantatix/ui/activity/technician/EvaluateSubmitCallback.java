/*
 * Finishes an evaluation submission for EvaluateActivity. A failure toasts the server message and
 * leaves the page and its form open.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.event.EvaluationEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;

/**
 * 1、结束LoadingDialog
 * 2、发布 {@link EvaluationEvent}（各项评分和评价内容）
 * 3、关闭页面
 */
class EvaluateSubmitCallback extends ApiCallback<BaseDTO> {
    final EvaluateActivity activity;

    EvaluateSubmitCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        // The values are read from the form views at the moment of success, in the order
        // instruction, rational, payment, teamwork and then remark. That order has to match
        // EvaluationEvent's constructor.
        EventHub.post(new EvaluationEvent(activity.binding.ratingInstruction.getRating(), activity.binding.ratingRational.getRating(), activity.binding.ratingPayment.getRating(), activity.binding.ratingTeamwork.getRating(), activity.binding.etRemark.getText().toString()));
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
