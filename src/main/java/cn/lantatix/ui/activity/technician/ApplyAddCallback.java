package cn.lantatix.ui.activity.technician;

import android.view.View;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.event.ExperienceEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;

/**
 * The application was sent: the apply button goes, and the list of jobs waiting for the
 * employer's answer ("undetermin") is reloaded.
 */
class ApplyAddCallback extends ToastCallback<BaseDTO> {
    final RecruitDetailActivity activity;

    ApplyAddCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        ToastHelper.showMessage(activity, "申请成功");
        activity.binding.flApply.setVisibility(View.GONE);
        activity.binding.viewDivide.setVisibility(View.GONE);
        EventHub.post(new ExperienceEvent(true, "undetermin"));
    }
}
