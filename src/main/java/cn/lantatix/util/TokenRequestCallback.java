/*
 * Callback for the upload token request. A successful response passes its token string to the
 * listener. A failure hides the loading indicator and toasts the error message.
 */
package cn.lantatix.util;

import android.content.Context;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.QiNiuTokenDTO;
import cn.lantatix.ui.callback.OnValueListener;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

final class TokenRequestCallback extends ToastCallback<QiNiuTokenDTO> {
    final OnValueListener callback;
    final Context context;

    TokenRequestCallback(OnValueListener onValueCallback, Context context) {
        this.callback = onValueCallback;
        this.context = context;
    }

    @Override
    public void onSuccess(QiNiuTokenDTO response) {
        callback.onValue(response.getData().getToken());
    }

    @Override
    public void onFailed(String message) {
        // The indicator is hidden only here. On success, this callback leaves any loading
        // indicator showing.
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(context, message);
    }
}
