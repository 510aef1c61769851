/*
 * Reports the outcome of a ShareSDK platform share for ShareDialog. Each callback logs through
 * ShareDialog's static logger and shows a toast with the matching cancel, success or failure text.
 * On error, only the log line carries the throwable's message; the toast shows the generic failure
 * text.
 */
package cn.lantatix.ui.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import io.galvafen.library.common.ToastHelper;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final ShareDialog owner;

    ShareActionListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ShareDialog.log.e("分享已取消");
        ToastHelper.showMessage(owner.getContext(), "分享已取消");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ShareDialog.log.e("分享成功");
        ToastHelper.showMessage(owner.getContext(), "分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ShareDialog.log.e("分享失败:" + t.getMessage());
        ToastHelper.showMessage(owner.getContext(), "分享失败");
    }
}
