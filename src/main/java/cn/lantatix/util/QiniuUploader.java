/*
 * Uploads files to Qiniu storage. A token is fetched from the profile API, then the file is put
 * through a shared UploadManager under a generated key. On success the caller receives the token
 * response's domain joined to the key. uploadImage runs the whole chain through
 * UploadAfterTokenCallback and UploadCompletionHandler. requestUploadToken only hands the token
 * string to a listener, so the caller can upload later with uploadFileWithKey or
 * uploadFileWithToken.
 */
package cn.lantatix.util;

import android.content.Context;

import cn.lantatix.AppContext;
import cn.lantatix.dto.QiNiuTokenDTO;
import cn.lantatix.ui.callback.OnValueCallback;
import cn.lantatix.ui.callback.OnValueListener;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.io.File;

public class QiniuUploader {
    static Logger log= LoggerFactory.getLogger(QiniuUploader.class);
    /**
     * Created on first use by getUploadManager and reused for every later upload.
     */
    private static UploadManager uploadManager;

    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }

    /**
     * Only delivers the token. On failure, TokenRequestCallback hides the loading indicator and
     * shows the message.
     */
    public static void requestUploadToken(Context context,final OnValueListener onValueCallback) {
        ServiceHolder.getProfileApi()
                .getQiNiuToken()
                .enqueue(new TokenRequestCallback(onValueCallback, context));
    }

    public static void uploadImage(final Context context, final File file,final UpProgressHandler progressHandler,final OnValueCallback onValueCallback) {
        ServiceHolder.getProfileApi()
                .getQiNiuToken()
                .enqueue(new UploadAfterTokenCallback(context, file, progressHandler, onValueCallback));
    }

    /**
     * The options pass no extra params and no MIME type, turn the CRC check off, report progress
     * to progressHandler and never cancel.
     */
    public static void uploadFileWithToken(final File file, String token, UpProgressHandler progressHandler, UpCompletionHandler onCompletionHandler) {

        getUploadManager().put(file, generateFileKey(), token, onCompletionHandler, new UploadOptions(null, null, false, progressHandler, new NeverCancelSignal()));
    }

    public static void uploadFileWithKey(final File file,String key, String token, UpCompletionHandler onCompletionHandler) {
        // A null token skips the upload and shows an upload-failed toast with the application
        // context. In that case onCompletionHandler is never called.
        if(token!=null){
            getUploadManager().put(file, key,token, onCompletionHandler, null);
        }else{
            ToastHelper.showMessage(AppContext.me().getBaseContext(),"图片上传失败");
        }

    }

    /**
     * MD5 of the device unique id followed by the current milliseconds. This gives a 32-character
     * hex key that changes between calls once the clock has moved.
     */
    public static String generateFileKey() {
        return Md5Utils.md5(UniqueIdUtils.getUniqueId()+System.currentTimeMillis());
    }

    /**
     * Takes the token out of the response and keeps the whole DTO in the completion handler, which
     * later needs its domain to build the URL.
     */
    static void uploadWithTokenDto(final Context context, final File file, QiNiuTokenDTO qiNiuTokenDTO,final UpProgressHandler progressHandler, final OnValueCallback onValueCallback) {
        uploadFileWithToken(file, qiNiuTokenDTO.getData().getToken(), progressHandler, new UploadCompletionHandler(onValueCallback, qiNiuTokenDTO,context));
    }

}
