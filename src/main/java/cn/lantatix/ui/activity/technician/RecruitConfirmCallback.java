/*
 * Handles the job-confirmation response: onFinish hides the loading dialog after the base class's
 * own finish handling, and a success hands control to the screen's onRecruitConfirmed.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;

class RecruitConfirmCallback extends ToastCallback<BaseDTO> {
    final RecruitDetailActivity activity;

    RecruitConfirmCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        activity.onRecruitConfirmed();
    }
}
