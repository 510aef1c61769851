package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

/**
 * The order delete sent beside the abandon request; its answer is not used.
 */
class RecruitNoopCallback extends ApiCallback<BaseDTO> {
    final RecruitDetailActivity activity;

    RecruitNoopCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseDTO dto) {
    }
}
