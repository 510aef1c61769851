package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.event.IndexEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.EventHub;

/**
 * The job was abandoned or the invitation refused: the job lists reload (IndexEvent) and the
 * screen closes, since the job is no longer shown.
 */
class RecruitFinishCallback extends ToastCallback<BaseDTO> {
    final RecruitDetailActivity activity;

    RecruitFinishCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        EventHub.post(new IndexEvent(0));
        activity.finish();
    }
}
