/*
 * Handles the reply to a cooperation confirmation from ConfirmActivity. On success it shows a
 * toast, posts a ConfirmEvent and closes the screen. On failure it shows the message and leaves
 * the screen open.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.RecruitDetailDTO;
import cn.lantatix.ui.event.ConfirmEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;

class ConfirmCooperationCallback extends ApiCallback<RecruitDetailDTO> {
    final ConfirmActivity activity;

    ConfirmCooperationCallback(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(RecruitDetailDTO recruitDetailDTO) {
        ToastHelper.showMessage(activity, "确认合作成功");
        // The event takes its position and recruit type from activity.confirmInfo, and it is
        // posted before finish().
        EventHub.post(new ConfirmEvent(activity.confirmInfo.getPosition(),activity.confirmInfo.getRecruitType()));
        activity.finish();
    }

    @Override
    public void onFailed(String errorMessage) {
        ToastHelper.showMessage(activity, errorMessage);
    }
}
