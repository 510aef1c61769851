/*
 * Handles the response to an email-sending request. On success it shows a toast saying the mail
 * expires after 24 hours, relabels the inactive item's hint for resending, and hides the loading
 * dialog. On failure it hides loading and shows the returned message.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class InvitationCallback extends ApiCallback<BaseDTO> {

    final TalentSquareFragment fragment;

    InvitationCallback(TalentSquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        ToastHelper.showMessage(fragment.getContext(), "验证邮件将于24小时后失效，请尽快登录您的邮箱完成密码重置。");
        // The hint becomes "再次发送邮件" (send email again), so the same control now reads as a resend.
        TalentSquareFragment.binding.itemInactive.hintText.setText("再次发送邮件");
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onFailed(String message) {
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(fragment.getContext(), message);
    }

    @Override
    public void onFinish() {

    }


}
