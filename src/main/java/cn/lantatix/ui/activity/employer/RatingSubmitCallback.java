/*
 * Handles the reply to submitting evaluations. onFinish hides the loading dialog. A success shows
 * a confirmation, posts FlagEvent(true) for subscribers and closes the rating screen, and a
 * failure only shows the error text.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;
import cn.lantatix.ui.event.FlagEvent;

class RatingSubmitCallback extends ApiCallback<BaseDTO> {
    final JobRatingActivity activity;

    RatingSubmitCallback(JobRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO data) {
        ToastHelper.showMessage(activity, "评价成功！");
        EventHub.post(new FlagEvent(true));
        activity.finish();
    }

    @Override
    public void onError(String err) {
        ToastHelper.showMessage(activity, err);
    }
}
