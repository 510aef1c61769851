/*
 * Fills CompanyProfileActivity from a loaded company. The company is bound to the layout, its
 * pictures go into pictureAdapter, and the picture views are refreshed.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.CompanyDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class CompanyProfileCallback extends ApiCallback<CompanyDTO> {
    final CompanyProfileActivity activity;

    CompanyProfileCallback(CompanyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(CompanyDTO companyDTO) {
        activity.binding.setCompany(companyDTO.getData().getCompany());
        // Pictures are appended with addAll, and the adapter is redrawn before refreshPictureViews
        // runs.
        activity.pictureAdapter.addAll(companyDTO.getData().getCompany().getPictures());
        activity.pictureAdapter.notifyDataSetChanged();
        activity.refreshPictureViews();
    }

    @Override
    public void onFailed(String errorMessage) {
        ToastHelper.showMessage(activity, errorMessage);
        // A failed load shows the message and then closes the profile screen.
        activity.finish();
    }
}
