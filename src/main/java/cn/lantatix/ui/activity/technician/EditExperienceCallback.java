/*
 * Applies a saved start and end time for EditExperienceActivity. On success, the time label shows
 * them joined by a tilde, the activity's experience takes both values and an ExperienceEvent is
 * posted. Unlike the other experience edits, this sets no activity result and keeps the page open.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.ExperienceDTO;
import cn.lantatix.ui.event.ExperienceEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;

/**
 * 保存起止时间后更新界面并通知更新
 */
class EditExperienceCallback extends ApiCallback<ExperienceDTO> {
    final EditExperienceActivity activity;

    final String from;

    final String to;

    EditExperienceCallback(EditExperienceActivity activity, String from, String to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(ExperienceDTO dto) {
        // With from A and to B, the label reads A~B; both values come from the request, not the
        // dto.
        activity.binding.tvTime.setText(from + "~" + to);
        activity.experience.setFrom(from);
        activity.experience.setTo(to);
        EventHub.post(new ExperienceEvent(activity.experience));
    }

    @Override
    public void onFailed(String message) {
        activity.logger.e("message:" + message);
        ToastHelper.showMessage(activity, message);
    }
}
