package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.adapter.PictureAdapter;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class ResumePictureDeleteCallback extends ToastCallback<BaseDTO> {
    final ResumeActivity activity;
    final int position;

    ResumePictureDeleteCallback(ResumeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    /**
     * position must still point at the deleted picture when this runs.
     */
    @Override
    public void onSuccess(BaseDTO dto) {
        ToastHelper.showMessage(activity, "删除成功");
        PictureAdapter adapter = activity.resumeAdapter.getPictureAdapter();
        adapter.remove(position);
        adapter.notifyItemRemoved(position);
        activity.resumeAdapter.refreshPictureSection();
    }
}
