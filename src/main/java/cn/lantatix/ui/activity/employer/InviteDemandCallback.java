/*
 * Loads the demands an offer can be sent to on SendOfferActivity. Data from the reply is handed to
 * showDemands, and errors go to showError.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.InviteDemandDTO;

import io.galvafen.library.util.Collections;

class InviteDemandCallback extends ApiCallback<InviteDemandDTO> {
    final SendOfferActivity activity;

    InviteDemandCallback(SendOfferActivity activity) {
        this.activity = activity;
    }

    /**
     * This always stops the refresh indicator and passes noMoreData to the adapter's load-more
     * state, whether the request succeeded or failed.
     */
    @Override
    public void onFinished() {
        activity.binding.swContainer.setRefreshing(false);
        activity.adapter.onFinishLoadMore(activity.noMoreData);
    }

    @Override
    public void onSuccess(InviteDemandDTO inviteDemandDTO) {
        // An empty or missing list shows the no-jobs hint and sets noMoreData, the flag onFinished
        // passes to the adapter.
        if (Collections.isEmpty(inviteDemandDTO.getData())) {
            activity.showNoJobsHint();
            activity.noMoreData = true;
        } else {
            // The bottom button becomes clickable, with sendClickListener attached, only when at
            // least one demand arrives.
            activity.binding.tvBottom.setClickable(true);
            activity.binding.tvBottom.setOnClickListener(activity.sendClickListener);
            activity.showDemands(inviteDemandDTO);
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        activity.showError(errorMessage);
    }
}
