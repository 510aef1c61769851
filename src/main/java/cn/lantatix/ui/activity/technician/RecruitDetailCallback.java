package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.RecruitDetailDTO;

import io.galvafen.library.common.LoadingHelper;

/**
 * Stores the loaded job detail, then lets the screen bind it and set up its buttons.
 */
class RecruitDetailCallback extends ToastCallback<RecruitDetailDTO> {
    final RecruitDetailActivity activity;

    RecruitDetailCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(RecruitDetailDTO dto) {
        activity.recruitDetail = dto.getData();
        activity.bindDetail(dto);
    }
}
