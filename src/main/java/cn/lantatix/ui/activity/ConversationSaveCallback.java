package cn.lantatix.ui.activity;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

/**
 * Ends the query path: once the conversation info has been saved, the job id and recruitment
 * detail are resolved. A failed save only logs, so no job info is loaded.
 */
class ConversationSaveCallback extends AVIMConversationCallback {
    final ConversationQueryCallback queryCallback;

    ConversationSaveCallback(ConversationQueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    @Override
    public void done(AVIMException e) {
        if (e == null) {
            queryCallback.activity.updateConversationInfo();
            queryCallback.activity.logger.d(" update info success");
        } else {
            queryCallback.activity.logger.d(" update info failure");
        }
    }
}
