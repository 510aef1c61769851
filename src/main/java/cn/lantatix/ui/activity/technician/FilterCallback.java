/*
 * Receives the technical-type list for FilterActivity. Success shows the skills and saves the
 * whole dto. Finish and failure do nothing, so a failed request shows no message.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.TechnicalTypeDTO;

/**
 * 技能类型列表回调
 */
class FilterCallback extends ApiCallback<TechnicalTypeDTO> {
    final FilterActivity activity;

    FilterCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(TechnicalTypeDTO dto) {
        activity.showSkills(dto.data.skills);
        activity.saveSkills(dto);
    }

    @Override
    public void onFailed(String message) {

    }
}
