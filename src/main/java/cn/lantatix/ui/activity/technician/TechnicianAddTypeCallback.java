/*
 * Adds a skill type on TechnicianStatusActivity once the server confirms it. Failures are toasted.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.AddTechnicalTypeDTO;
import cn.lantatix.ui.event.TechTypeEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 添加技能类型的回调
 */
class TechnicianAddTypeCallback extends ApiCallback<AddTechnicalTypeDTO> {
    final TechnicianStatusActivity activity;
    final TechTypeEvent item;

    TechnicianAddTypeCallback(TechnicianStatusActivity activity, TechTypeEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(AddTechnicalTypeDTO dto) {
        // The skills list is unfrozen before the new id from the dto is attached to the item and
        // the type is appended, and then it is frozen again. The list therefore ends in the frozen
        // state after this update.
        activity.binding.skillsList.setLayoutFrozen(false);
        activity.addTypeIdFromDto(dto, item);
        activity.appendTechType(dto, item);
        activity.binding.skillsList.setLayoutFrozen(true);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
