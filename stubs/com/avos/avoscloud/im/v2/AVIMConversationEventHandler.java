// Replacement for the LeanCloud IM SDK's AVIMConversationEventHandler, written for this build:
// membership events and the unread counts of messages that came while the client was closed.
package com.avos.avoscloud.im.v2;

import java.util.List;

public abstract class AVIMConversationEventHandler {
    public abstract void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy);

    public abstract void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String invitedBy);

    public abstract void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy);

    public abstract void onInvited(AVIMClient client, AVIMConversation conversation, String operator);

    /** Called after open (with AVIMClient.setUnreadNotificationEnabled(true)) for each conversation with offline messages. */
    public void onOfflineMessagesUnread(AVIMClient client, AVIMConversation conversation, int unreadCount) {
    }
}
