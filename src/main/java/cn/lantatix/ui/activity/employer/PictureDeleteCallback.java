/*
 * Deletes a company picture from CompanyProfileActivity. On success the item at selectedIndex
 * leaves the adapter. onFinish then hides the loading dialog and recomputes the free-slot text.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class PictureDeleteCallback extends ToastCallback<BaseDTO> {
    final CompanyProfileActivity activity;

    PictureDeleteCallback(CompanyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
        // The picture views are refreshed only when the last picture is gone.
        if (activity.pictureAdapter.size() == 0) {
            activity.refreshPictureViews();
        }
        // Free slots are six minus the current count; for example, 4 pictures give "2".
        activity.pictureCountText = "" + (6 - activity.pictureAdapter.size());
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        ToastHelper.showMessage(activity, "删除成功");
        // selectedIndex must point at the deleted picture before the request is sent.
        activity.pictureAdapter.remove(activity.selectedIndex);
        activity.pictureAdapter.notifyItemRemoved(activity.selectedIndex);
    }
}
