package cn.lantatix.ui.activity;

import cn.lantatix.entity.IMMessage;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of older messages requested by onRefresh. The page is inserted at the top, and
 * the spinner stops at once on an empty page or an error.
 */
class LoadMessagesCallback extends AVIMMessagesQueryCallback {
    final ChatActivity activity;

    LoadMessagesCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVIMMessage> msgs, AVIMException e) {
        if (e == null) {
            if (msgs == null || msgs.size() == 0) {
                activity.binding.refreshLayout.setRefreshing(false);
            } else {
                List<IMMessage> items = new ArrayList<>();
                for (AVIMMessage message : msgs) {
                    items.add(new IMMessage(message));
                }
                // Inserting at index 0 keeps the page's order above the existing rows.
                activity.chatAdapter.addAll(0, items);
                activity.chatAdapter.notifyItemRangeInserted(0, items.size());
                // Scrolls to the last inserted row, just above the previously oldest message. With
                // 20 older messages that is index 19.
                activity.binding.chatList.scrollToPosition(items.size() - 1);

                // The spinner is stopped 200 ms later by DelayedStopRefresh.
                activity.binding.chatList.postDelayed(
                        new DelayedStopRefresh(this), 200L);
            }
        } else {
            activity.binding.refreshLayout.setRefreshing(false);
        }
    }
}
