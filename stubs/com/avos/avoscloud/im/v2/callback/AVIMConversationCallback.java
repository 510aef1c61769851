// Replacement for the LeanCloud IM SDK's AVIMConversationCallback, written for this build: answer of AVIMConversation send/fetch/update.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCallback {
    public abstract void done(AVIMException e);
}
