package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.PicturesDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * The server's picture list replaces the shown one; the uploaded keys are cleared only on success.
 */
class ResumePictureUploadCallback extends ToastCallback<PicturesDTO> {
    final ResumeActivity activity;

    ResumePictureUploadCallback(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(PicturesDTO dto) {
        ToastHelper.showMessage(activity, "上传成功！");
        activity.resumeAdapter.updatePictures(dto.getData().getPictures());
        activity.uploadedKeys.clear();
    }
}
