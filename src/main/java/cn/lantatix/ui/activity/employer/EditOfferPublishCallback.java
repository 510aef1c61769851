package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.PublishDemandDTO;
import cn.lantatix.ui.event.DemandPublishedEvent;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;

/**
 * Callback for publishing an edited offer. On success it shows a toast, closes the edit screen and
 * posts a DemandPublishedEvent so subscribers can react.
 */
class EditOfferPublishCallback extends ApiCallback<PublishDemandDTO> {
    final EditOfferActivity offerActivity;

    EditOfferPublishCallback(EditOfferActivity activity) {
        this.offerActivity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(PublishDemandDTO response) {
        ToastHelper.showMessage(offerActivity, "发布成功");
        offerActivity.finish();
        EventHub.post(new DemandPublishedEvent());
    }

    @Override
    public void onError(String message) {
        ToastHelper.showMessage(offerActivity, message);
    }
}
