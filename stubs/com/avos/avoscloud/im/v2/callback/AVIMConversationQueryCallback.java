// Replacement for the LeanCloud IM SDK's AVIMConversationQueryCallback, written for this build: answer of AVIMConversationQuery.findInBackground.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

import java.util.List;

public abstract class AVIMConversationQueryCallback {
    public abstract void done(List<AVIMConversation> conversations, AVIMException e);
}
