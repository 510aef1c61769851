/*
 * Completes a project-name edit for EditProjectNameActivity once the server accepts it. The typed
 * name is set on the activity's experience, returned as the OK result under the EXPERIENCE extra
 * and posted as an ExperienceEvent, and then the page closes. A failure is logged and toasted.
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
 * 保存项目名称后回传经历并通知更新
 */
class EditProjectNameCallback extends ApiCallback<ExperienceDTO> {
    final EditProjectNameActivity activity;
    final String name;

    EditProjectNameCallback(EditProjectNameActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(ExperienceDTO dto) {
        // The name captured at request time is applied; the returned dto is not read.
        activity.experience.setName(name);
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
