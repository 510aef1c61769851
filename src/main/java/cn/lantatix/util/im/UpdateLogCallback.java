/*
 * Passed to updateInfoInBackground by ConversationHelper.refreshConversation. Success is silent,
 * and a failure is only logged, with no retry.
 */
package cn.lantatix.util.im;

import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

/**
 * Logs a failed save of a conversation's attributes.
 */
class UpdateLogCallback extends AVIMConversationCallback {

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            Log.e("ConversationHelper", "update failed: " + e.getMessage());
        }
    }
}
