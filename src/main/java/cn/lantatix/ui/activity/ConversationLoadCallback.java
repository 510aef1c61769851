/*
 * Receives a newly created conversation. The room is registered before updateConversationInfo
 * runs, because that method can look the room up again by user id. History loads before the job
 * info. On failure the error text is shown as a toast.
 */
package cn.lantatix.ui.activity;

import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMConversation;

import io.galvafen.library.common.ToastHelper;

class ConversationLoadCallback implements ConversationHelper.ConversationCallback {
    final ChatActivity activity;

    ConversationLoadCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final AVIMConversation conversation) {
        activity.logger.i("run3 onSuccess");
        activity.conversation = conversation;
        ConversationHelper.addRoom(conversation);
        activity.loadChatHistory();
        activity.updateConversationInfo();
    }

    @Override
    public void onFailed(String error) {
        ToastHelper.showMessage(activity, error);
    }
}
