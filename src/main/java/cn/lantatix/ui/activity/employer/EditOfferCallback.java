/*
 * Receives the demand id for the offer being edited. On success the id goes into activity.offerId
 * and prepareUpdate runs. On failure offerId becomes an empty string, the message is shown and the
 * loading dialog is hidden.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.DemandIdDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class EditOfferCallback extends ToastCallback<DemandIdDTO> {
    final EditOfferActivity activity;

    EditOfferCallback(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DemandIdDTO demandIdDTO) {
        // offerId is assigned before prepareUpdate is called.
        this.activity.offerId = demandIdDTO.getData().getId();
        this.activity.prepareUpdate();
    }

    @Override
    public void onFailed(String errorMessage) {
        this.activity.offerId = "";
        ToastHelper.showMessage(this.activity, errorMessage);
        LoadingHelper.hideMaterLoading();
    }
}
