/*
 * Receives instant messages from the AVIM client and routes them by conversation name. For
 * "PrivateConversation" it refreshes the conversation and, when ChatActivity is not in front,
 * starts a member lookup whose callback posts a notification with the message text. For
 * "PushConversation" it parses the message into a Notification and shows a system notification
 * built from the sender and the kind of notice. Every message, matched or not, is then logged and
 * posted on the event hub as a MessageReceiveEvent carrying the matched conversation type, or an
 * empty string. Receipts are ignored.
 */
package cn.lantatix.receiver;

import cn.lantatix.AppContext;
import cn.lantatix.entity.Notification;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.util.im.ConversationHelper;
import cn.lantatix.util.im.DataCache;
import cn.lantatix.util.im.ImNotifications;
import cn.lantatix.util.im.MemberFetcher;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.gson.JsonSyntaxException;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class ChatMessageHandler extends AVIMMessageHandler {
    private Logger logger = LoggerFactory.getLogger(ChatMessageHandler.class);

    /**
     * The refresh runs even while the chat screen is visible, so conversation state stays current;
     * only the notification is skipped then.
     */
    private void handlePrivateMessage(AVIMConversation conversation, AVIMTextMessage message) {
        ConversationHelper.refreshConversation(conversation);
        if (!isChatActivityShowing()) {
            fetchMemberAndNotify(conversation, message);
        }
    }

    /**
     * The sender is the user for employer notifications (isEmployer: a user is present), otherwise
     * the company. Parse failures are logged and no notification is sent.
     */
    private void handlePushMessage(AVIMMessage message) {
        try {
            Notification notification = DataCache.parseNotification(message, false);
            String sendName = notification.isEmployer() ? notification.getUser().getUserName() : notification.getCompany().getCompanyName();
            // Stays empty for notification kinds other than invite and confirm, so the text shown
            // is then just the sender name.
            String typeMessage = "";
            if (notification.isTechnicainInvite()) {
                typeMessage = "有一条新的工作邀请";
            } else if (notification.isTechnicianConfirm() || notification.isEmployerConfirm()) {
                typeMessage = "有一条新的工作确认信息";
            }
            ImNotifications.sendNotification(AppContext.me(), "通知", sendName + typeMessage);
        } catch (IllegalStateException e) {
            logger.e("IllegalStateException error");
        } catch (JsonSyntaxException e) {
            logger.e("JsonSyntaxException error");
        }
    }

    /**
     * 判断是否进入了ChatActivity
     */
    private boolean isChatActivityShowing() {
        // instanceof is false when currentActivity returns null, so no activity in front counts as
        // not showing.
        if (AppManager.currentActivity() instanceof ChatActivity) {
            return true;
        } else {
            return false;
        }
    }

    private void fetchMemberAndNotify(AVIMConversation conversation, AVIMTextMessage message) {
        // The callback keeps the message so it can send the notification once the member is
        // loaded; when no member is found nothing is shown.
        MemberFetcher.fetchMember(conversation, new MemberLookupCallback(this, message));
    }

    @Override
    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        // Stays empty when the name matches neither known conversation, and the event below is
        // still posted with that empty type.
        String conversationType = "";
        if (Strings.isEquals(conversation.getName(), "PrivateConversation")) {
            conversationType = "PrivateConversation";
            // Private conversations must carry text messages: this cast throws ClassCastException
            // for any other message type.
            handlePrivateMessage(conversation, (AVIMTextMessage) message);
        } else if (Strings.isEquals(conversation.getName(), "PushConversation")) {
            conversationType = "PushConversation";
            handlePushMessage(message);
        }
        logger.i("user_id" + Config.getString("USER_ID"));
        logger.i("conversation.getName():" + conversation.getName());
        logger.i("message:" + message.getContent());
        // Posted after the type-specific handling, so for private messages subscribers see the
        // conversation already refreshed.
        EventHub.post(new MessageReceiveEvent(conversationType, message));
    }

    @Override
    public void onMessageReceipt(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }
}
