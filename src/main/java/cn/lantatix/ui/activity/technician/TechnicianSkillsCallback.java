/*
 * Applies an edited skill type on TechnicianStatusActivity after the server accepts it. The list
 * item is replaced between an unfreeze and a refreeze, and updateSkillAt is then called with the
 * same edit for each index of the current user's skills.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.event.TechTypeEditEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 修改技能类型的回调
 * 更新列表后逐个处理当前用户的技能
 */
class TechnicianSkillsCallback extends ApiCallback<BaseDTO> {
    final TechnicianStatusActivity activity;
    final TechTypeEditEvent item;

    TechnicianSkillsCallback(TechnicianStatusActivity activity, TechTypeEditEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        activity.binding.skillsList.setLayoutFrozen(false);
        activity.replaceTechType(item);
        activity.binding.skillsList.setLayoutFrozen(true);
        // The size is read again on each pass, so if updateSkillAt changes the current user's
        // skills, the loop follows the new length.
        for (int i = 0; i < AppContext.me().getCurrentUser().getSkills().size(); i++) {
            activity.updateSkillAt(i, item);
        }
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
