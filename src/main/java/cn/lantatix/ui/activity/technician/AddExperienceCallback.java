/*
 * Handles the reply to an add-experience request made from AddExperienceActivity. On success it
 * builds an Experience from the sent request map and the reply. It returns that Experience under
 * "EXPERIENCE" with RESULT_OK and closes the activity. On failure it logs and toasts the message.
 * The loading dialog is hidden in onFinish.
 */
package cn.lantatix.ui.activity.technician;

import android.app.Activity;
import android.content.Intent;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.ExperienceDTO;
import cn.lantatix.entity.Experience;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

import java.util.HashMap;

class AddExperienceCallback extends ApiCallback<ExperienceDTO> {

    final AddExperienceActivity activity;
    /**
     * Request fields that were sent, handed back to buildExperience together with the reply.
     */
    final HashMap map;

    AddExperienceCallback(AddExperienceActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(ExperienceDTO experienceDTO) {
        Experience experience = activity.buildExperience(map, experienceDTO);
        Intent intent = new Intent().putExtra("EXPERIENCE", experience);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        activity.logger.e("message:" + message);
        ToastHelper.showMessage(activity, message);
    }

}
