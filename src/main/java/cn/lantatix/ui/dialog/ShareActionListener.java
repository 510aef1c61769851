package cn.lantatix.ui.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import io.galvafen.library.common.ToastHelper;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final ShareDialog owner;

    ShareActionListener(ShareDialog paramShareDialog) {
        owner = paramShareDialog;
    }

    @Override
    public void onCancel(Platform paramPlatform, int paramInt) {
        ShareDialog.log.e("分享已取消");
        ToastHelper.showMessage(owner.getContext(), "分享已取消");
    }

    @Override
    public void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap) {
        ShareDialog.log.e("分享成功");
        ToastHelper.showMessage(owner.getContext(), "分享成功");
    }

    @Override
    public void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable) {
        ShareDialog.log.e("分享失败:" + paramThrowable.getMessage());
        ToastHelper.showMessage(owner.getContext(), "分享失败");
    }
}
