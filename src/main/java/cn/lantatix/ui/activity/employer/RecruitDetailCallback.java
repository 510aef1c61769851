/*
 * Loads recruitment details into OfferDetailActivity. A success stores the payload in
 * recruitDetail and refreshes the list items, and an error shows a toast.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.RecruitDetailDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class RecruitDetailCallback extends ApiCallback<RecruitDetailDTO> {
    final OfferDetailActivity activity;

    RecruitDetailCallback(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The loading dialog is hidden for every offer type except 2, while setupActionButton runs
        // for all of them.
        if (activity.offerType != 2) {
            LoadingHelper.hideMaterLoading();
        }
        activity.setupActionButton();
    }

    @Override
    public void onSuccess(RecruitDetailDTO data) {
        activity.recruitDetail = data.getData();
        activity.refreshItems();
    }

    @Override
    public void onError(String err) {
        ToastHelper.showMessage(activity, err);
    }
}
