/*
 * Completes a duty edit for EditDutyActivity once the server accepts it. The typed duty is written
 * into the activity's experience, returned as the OK result under the EXPERIENCE extra and
 * broadcast as an ExperienceEvent, and then the page closes. A failure is logged and toasted.
 */
package cn.lantatix.ui.activity.technician;

import android.app.Activity;
import android.content.Intent;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.ExperienceDTO;
import cn.lantatix.ui.event.ExperienceEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;

/**
 * 保存职责后回传经历并通知更新
 */
class EditDutyCallback extends ApiCallback<ExperienceDTO> {
    final EditDutyActivity activity;
    final String duty;

    EditDutyCallback(EditDutyActivity activity, String duty) {
        this.activity = activity;
        this.duty = duty;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(ExperienceDTO dto) {
        // The duty captured at request time is applied; the returned dto is not read, so the local
        // experience reflects what the user entered.
        activity.experience.setDuty(duty);
        Intent data = new Intent().putExtra("EXPERIENCE", activity.experience);
        activity.setResult(Activity.RESULT_OK, data);
        EventHub.post(new ExperienceEvent(activity.experience));
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        activity.logger.e("message:" + message);
        ToastHelper.showMessage(activity, message);
    }
}
