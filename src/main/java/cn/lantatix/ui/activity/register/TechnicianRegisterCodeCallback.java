package cn.lantatix.ui.activity.register;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

import io.galvafen.library.common.ToastHelper;

class TechnicianRegisterCodeCallback extends RequestMobileCodeCallback {
    final TechnicianRegisterActivity activity;

    TechnicianRegisterCodeCallback(TechnicianRegisterActivity registerTechnicianActivity) {
        activity = registerTechnicianActivity;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            // The countdown started with the request; stopping it frees the send button again.
            activity.countDownTimer.cancel();
            activity.countDownTimer.onFinish();
            ToastHelper.showMessage(activity, e.getMessage());
            return;
        }
        // Shown when the SMS request succeeds.
        ToastHelper.showMessage(activity, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u7559\u610f\u77ed\u4fe1");
    }
}
