/*
 * Logs whether the second info push started by ConversationInfoUpdateCallback succeeded; it
 * reaches the activity's logger through the callback that created it.
 */
package cn.lantatix.ui.activity;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

class ConversationInfoUpdateLogger extends AVIMConversationCallback {
    final ConversationInfoUpdateCallback callback;

    ConversationInfoUpdateLogger(ConversationInfoUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(AVIMException e) {
        if (e == null) {
            callback.activity.logger.d(" update info success");
        } else {
            callback.activity.logger.d(" update info failure");
        }
    }
}
