/*
 * Handles the activation check response by writing TalentSquareFragment's static accountInactive
 * flag and the binding's hidden state. Failure and finish do nothing.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.CheckconfirmDTO;

final class CheckActivationCallback extends ApiCallback<CheckconfirmDTO> {

    @Override
    public void onSuccess(CheckconfirmDTO dto) {
        // A confirm value of "0" marks the account inactive and sets hidden; any other value marks
        // it active. ToolbarClickListener reads the flag before it opens the offer editor.
        if (dto.getData().confirm.equals("0")) { // 未激活
            TalentSquareFragment.accountInactive = true;
            TalentSquareFragment.binding.setHidden(true);
        } else {
            TalentSquareFragment.accountInactive = false;
            TalentSquareFragment.binding.setHidden(false);
        }
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void onFinish() {
    }

}
