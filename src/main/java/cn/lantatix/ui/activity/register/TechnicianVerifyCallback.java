/*
 * Completion callback for the SMS code check. It always hides the loading indicator first, then
 * either shows a fixed toast when an AVException is present or calls activity.submitRegistration
 * to move on to CompleteRegisterActivity.
 */
package cn.lantatix.ui.activity.register;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class TechnicianVerifyCallback extends AVMobilePhoneVerifyCallback {
    final TechnicianRegisterActivity activity;

    TechnicianVerifyCallback(TechnicianRegisterActivity registerTechnicianActivity) {
        activity = registerTechnicianActivity;
    }

    @Override
    public void done(AVException e) {
        LoadingHelper.hideMaterLoading();
        if (e != null) {
            ToastHelper.showMessage(activity, "\u9a8c\u8bc1\u7801\u9519\u8bef");
        } else {
            activity.submitRegistration();
        }
    }
}
