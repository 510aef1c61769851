/*
 * Handles the reply to sending invitations from SendOfferActivity. On success it shows a toast and
 * closes the screen. onFinish hides the loading dialog.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.entity.SendInvitationDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class SendInvitationCallback extends ToastCallback<SendInvitationDTO> {
    final SendOfferActivity activity;

    SendInvitationCallback(SendOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(SendInvitationDTO sendInvitationDTO) {
        ToastHelper.showMessage(activity, "邀请成功");
        activity.finish();
    }
}
