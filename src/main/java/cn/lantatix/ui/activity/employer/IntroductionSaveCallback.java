/*
 * Handles the reply to saving a company introduction. It posts the saved text on EventHub and
 * closes EditIntroductionActivity.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.CompanyDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.EventHub;

class IntroductionSaveCallback extends ToastCallback<CompanyDTO> {
    final EditIntroductionActivity activity;

    IntroductionSaveCallback(EditIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(CompanyDTO companyDTO) {
        // Content is an inner class of the activity, so it is built with activity.new. The text it
        // carries is the introduction from the response.
        EventHub.post(activity.new Content(companyDTO.getData().getIntroduction()));
        activity.finish();
    }
}
