/*
 * Removes a skill type from TechnicianStatusActivity's list once the server confirms the deletion.
 * On failure, the message is toasted and the item stays.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.event.TechTypeRemoveEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 删除技能类型的回调
 */
class TechnicianStatusCallback extends ApiCallback<BaseDTO> {
    final TechnicianStatusActivity activity;
    final TechTypeRemoveEvent item;

    TechnicianStatusCallback(TechnicianStatusActivity activity, TechTypeRemoveEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        // The list is unfrozen only for the removal and left frozen afterwards, as the add and
        // edit callbacks also leave it.
        activity.binding.skillsList.setLayoutFrozen(false);
        activity.removeTechTypeItem(item);
        activity.binding.skillsList.setLayoutFrozen(true);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
