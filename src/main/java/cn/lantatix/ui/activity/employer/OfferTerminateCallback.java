/*
 * Handles the reply to ending a recruitment. onFinish hides the loading dialog. On success it
 * posts a PairEvent built from the activity's offerPosition and position, then rebuilds the detail
 * list in mode 1 from the already loaded recruitDetail.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;
import cn.lantatix.ui.event.PairEvent;

class OfferTerminateCallback extends ApiCallback<BaseDTO> {
    final OfferDetailActivity activity;

    OfferTerminateCallback(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO data) {
        ToastHelper.showMessage(activity, "招聘已结束");
        EventHub.post(new PairEvent(activity.offerPosition, activity.position));
        activity.adapter.clear();
        activity.adapter.setMode(1);
        activity.adapter.add(activity.recruitDetail);
        // The second item is the number of confirmed technicians as a string; e.g. three
        // confirmations add "3" after the detail object.
        activity.adapter.add("" + activity.recruitDetail.getJobConfirm().size());
        activity.adapter.notifyDataSetChanged();
        // Hiding the bottom bar removes the actions for a recruitment that has just ended.
        activity.binding.flBottom.setVisibility(View.GONE);
    }

    @Override
    public void onError(String err) {
        ToastHelper.showMessage(activity, err);
    }
}
