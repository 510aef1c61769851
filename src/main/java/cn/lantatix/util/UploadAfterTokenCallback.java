/*
 * First step of QiniuUploader.uploadImage. When the token request succeeds, it starts the file
 * upload with the response, using the file, progress handler and result callback captured at
 * request time. When the request fails, it only toasts the message, so the result callback is
 * never called.
 */
package cn.lantatix.util;

import android.content.Context;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.QiNiuTokenDTO;
import cn.lantatix.ui.callback.OnValueCallback;

import com.qiniu.android.storage.UpProgressHandler;

import io.galvafen.library.common.ToastHelper;

import java.io.File;

final class UploadAfterTokenCallback extends ToastCallback<QiNiuTokenDTO> {
    final Context context;
    final File file;
    final UpProgressHandler progressHandler;
    final OnValueCallback callback;

    UploadAfterTokenCallback(Context context, File file, UpProgressHandler progressHandler, OnValueCallback onValueCallback) {
        this.context = context;
        this.file = file;
        this.progressHandler = progressHandler;
        this.callback = onValueCallback;
    }

    @Override
    public void onSuccess(QiNiuTokenDTO qiNiuTokenDTO) {
        // Passes the whole DTO because the completion step needs its domain as well as its token.
        QiniuUploader.uploadWithTokenDto(context, file,qiNiuTokenDTO, progressHandler, callback);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(context, message);
    }
}
