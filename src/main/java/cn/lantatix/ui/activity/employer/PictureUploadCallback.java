/*
 * Uploads company pictures for CompanyProfileActivity. On success the adapter is refilled from the
 * server's list. onFinish runs the base handling, hides the loading dialog and refreshes the
 * picture views.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.PicturesDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class PictureUploadCallback extends ToastCallback<PicturesDTO> {
    final CompanyProfileActivity activity;

    PictureUploadCallback(CompanyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
        activity.refreshPictureViews();
    }

    @Override
    public void onSuccess(PicturesDTO picturesDTO) {
        ToastHelper.showMessage(activity, "上传成功！");
        // The adapter is cleared first, so its contents become exactly the list in the response.
        activity.pictureAdapter.clear();
        activity.pictureAdapter.addAll(picturesDTO.getData().getPictures());
        activity.pictureAdapter.notifyDataSetChanged();

        // uploadedKeys is emptied only after a successful upload.
        activity.uploadedKeys.clear();
    }
}
