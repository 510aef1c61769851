/*
 * Adapts the LeanCloud create-conversation callback to ConversationHelper's own
 * ConversationCallback. Callers of createConversation get either the new conversation or the error
 * message.
 */
package cn.lantatix.util.im;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

/**
 * ConversationHelper.createConversation: hands the new conversation, or the error text, to the
 * caller's callback.
 */
class ConversationCreateCallback extends AVIMConversationCreatedCallback {
    final ConversationHelper.ConversationCallback callback;

    ConversationCreateCallback(ConversationHelper.ConversationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(AVIMConversation conversation, AVIMException e) {
        if (e == null) {
            callback.onSuccess(conversation);
        } else {
            // The caller gets only the message text; the exception itself is not passed on.
            callback.onFailed(e.getMessage());
        }
    }
}
