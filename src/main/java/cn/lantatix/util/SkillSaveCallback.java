/*
 * Handles the skill list response started by loadTechnicalTypes and stores it with LitePal.
 * onSuccess saves all skills, then each skill's work-content list with one saveAll call per skill.
 * onFailure shows the message as a toast, and onStart does nothing.
 */
package cn.lantatix.util;

import android.content.Context;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.TechnicalTypeDTO;

import io.galvafen.library.common.ToastHelper;

import org.litepal.crud.DataSupport;

final class SkillSaveCallback extends ApiCallback<TechnicalTypeDTO> {
    final Context context;

    SkillSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(TechnicalTypeDTO technicalTypeDTO) {
        DataSupport.saveAll(technicalTypeDTO.data.skills);
        for (int i = 0; i < technicalTypeDTO.data.skills.size(); i++) {
            DataSupport.saveAll(technicalTypeDTO.data.skills.get(i).getWorkContent());
        }

    }

    @Override
    public void onFailure(String msg) {
        ToastHelper.showMessage(context, msg);
    }
}
