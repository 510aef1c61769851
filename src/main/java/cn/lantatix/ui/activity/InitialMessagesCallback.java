package cn.lantatix.ui.activity;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.List;

/**
 * Handles the first history page. An error only logs. An empty or null page shows the greeting
 * only for the target whose id is "-1", then redraws the list. A non-empty page goes to
 * onMessagesLoaded, which replaces the list.
 */
class InitialMessagesCallback extends AVIMMessagesQueryCallback {
    final ChatActivity activity;

    InitialMessagesCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVIMMessage> list, AVIMException e) {
        if (e != null) {
            activity.logger.e("getMessage e:" + e.toString());
        } else if (list == null || list.size() == 0) {
            if (activity.targetMember.getUser_id().equals("-1")) {
                activity.sendWelcomeMessage();
                activity.chatAdapter.notifyDataSetChanged();
            }
        } else {
            activity.onMessagesLoaded(list);
        }
    }
}
