package cn.lantatix.ui.activity;

import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import io.galvafen.library.Config;

/**
 * Continues the cached-room path after the conversation info has been pushed. On success it marks
 * the current user on the conversation, pushes that change (ConversationInfoUpdateLogger only logs
 * the result) and then resolves the job id and recruitment detail. On failure it only logs.
 */
class ConversationInfoUpdateCallback extends AVIMConversationCallback {
    final ChatActivity activity;

    ConversationInfoUpdateCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVIMException e) {
        if (e == null) {
            activity.logger.d(" update info success");
            ConversationHelper.setCurrentUser(activity.conversation,
                    Config.getString("USER_ID"));
            activity.conversation
                    .updateInfoInBackground(new ConversationInfoUpdateLogger(this));
            // Runs right after the second push starts, without waiting for its result.
            activity.updateConversationInfo();
        } else {
            activity.logger.d(" update info failure");
        }
    }
}
