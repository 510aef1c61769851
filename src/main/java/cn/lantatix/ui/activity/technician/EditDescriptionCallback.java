/*
 * Completes a description edit for EditDescriptionActivity once the server accepts it. The typed
 * description is written into the activity's experience, which is set as the OK result under the
 * EXPERIENCE extra and posted on EventHub as an ExperienceEvent before the page closes. A failure
 * is logged and toasted, and the experience is left unchanged.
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
 * 保存描述后回传经历并通知更新
 */
class EditDescriptionCallback extends ApiCallback<ExperienceDTO> {
    final EditDescriptionActivity activity;
    final String description;

    EditDescriptionCallback(EditDescriptionActivity activity, String description) {
        this.activity = activity;
        this.description = description;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(ExperienceDTO dto) {
        // The description saved is the one captured when the request was made, not anything read
        // from the returned dto.
        activity.experience.setDescription(description);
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
