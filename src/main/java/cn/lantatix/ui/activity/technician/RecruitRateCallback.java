package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.RateDTO;

/**
 * Shows the evaluation the technician gave for this job.
 */
class RecruitRateCallback extends ToastCallback<RateDTO> {
    final RecruitDetailActivity activity;

    RecruitRateCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RateDTO dto) {
        activity.showRate(dto.getData());
    }
}
