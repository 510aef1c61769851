/*
 * Final step of a QiniuUploader upload. A successful result posts an UploadUrlRunnable that builds
 * the file URL from the key. A failure logs the error and shows an upload-failed toast without
 * calling the callback.
 */
package cn.lantatix.util;

import android.content.Context;

import cn.lantatix.dto.QiNiuTokenDTO;
import cn.lantatix.ui.callback.OnValueCallback;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Tasks;

import org.json.JSONObject;

final class UploadCompletionHandler implements UpCompletionHandler {
    /**
     * These fields are package-visible so UploadUrlRunnable can read the callback and the token
     * response.
     */
    final OnValueCallback callback;
    final QiNiuTokenDTO tokenDto;
    final Context context;

    UploadCompletionHandler(OnValueCallback onValueCallback, QiNiuTokenDTO qiNiuTokenDTO, Context context) {
        this.callback = onValueCallback;
        this.tokenDto = qiNiuTokenDTO;
        this.context = context;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject object) {
        if (info.isOK()) {
            // The callback runs later through the handler from Tasks.handler(), not inside this
            // completion call.
            Tasks.handler().post(new UploadUrlRunnable(this, key));

        } else {
            QiniuUploader.log.e("info:" + info.error);
            ToastHelper.showMessage(context, "上传失败");
        }
    }
}
