package cn.lantatix.ui.activity;

import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.tencent.bugly.crashreport.CrashReport;

import io.galvafen.library.Config;

import java.util.List;

/**
 * Handles the server query for an existing conversation with the target member. When one is found,
 * the first result is adopted: the current user and members are set, the room is registered,
 * history is loaded, and the info update is pushed, with ConversationSaveCallback continuing to
 * the job info.
 */
class ConversationQueryCallback extends AVIMConversationQueryCallback {
    final ChatActivity activity;

    ConversationQueryCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVIMConversation> list, AVIMException e) {
        if (e == null) {
            // An empty result means no conversation exists yet, so one is created through
            // ConversationLoadCallback.
            if (list.size() != 0) {
                activity.logger.i("run2 onSuccess");
                activity.conversation = list.get(0);
                ConversationHelper.setCurrentUser(activity.conversation,
                        Config.getString("USER_ID"));
                ConversationHelper.addRoom(list.get(0));
                ConversationHelper.setMembers(activity.conversation, activity.selfMember
                        , activity.targetMember);
                activity.loadChatHistory();
                activity.conversation
                        .updateInfoInBackground(new ConversationSaveCallback(this));
            } else {
                activity.createConversation();
            }
        } else {
            // A query error is reported to the crash reporter only; the screen keeps a null
            // conversation.
            CrashReport.postCatchedException(e);
        }
    }
}
