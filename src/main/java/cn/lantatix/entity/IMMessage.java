/*
 * Wraps an IM library message for a chat list and decides which of four row kinds it shows as:
 * text or image, on the left for other senders or on the right for the current user. The
 * one-argument constructor derives the kind from the message; the two-argument one fixes it to
 * left text and also carries a showPercent flag. getItemLayoutId hands the adapter the kind code,
 * and typeToLayoutId turns a code into a layout resource.
 */
package cn.lantatix.entity;

import cn.lantatix.R;
import cn.lantatix.util.im.CacheUtil;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;

public class IMMessage implements LayoutId {

    public static final int LEFT_TEXT_MESSAGE_TYPE = 101;
    public static final int LEFT_IMAGE_MESSAGE_TYPE = 102;
    public static final int RIGHT_TEXT_MESSAGE_TYPE = 103;
    public static final int RIGHT_IMAGE_MESSAGE_TYPE = 104;
    /**
     * Stays 0 when the typed message is not a text message, since setLayoutType then assigns
     * nothing.
     */
    private int layoutType;
    private AVIMMessage message;
    private boolean showPercent = false;


    public IMMessage(AVIMMessage message) {
        this.message = message;
        // Throws ClassCastException if the message is not an AVIMTypedMessage.
        setLayoutType(((AVIMTypedMessage) message).getMessageType());
    }

    public IMMessage(AVIMMessage message, boolean showPercent) {
        this.message = message;
        this.showPercent = showPercent;
        // The message content is not inspected here.
        this.layoutType = LEFT_TEXT_MESSAGE_TYPE;
    }

    private int getLayoutType() {
        return layoutType;
    }

    public static boolean isFromMe(AVIMMessage message) {
        // A message with no sender counts as the current user's; otherwise the sender is compared
        // with the cached current user id.
        return message.getFrom() == null || Strings.isEquals(CacheUtil.getCurrentUserId(), message.getFrom());
    }

    public static boolean isImageType(AVIMMessage message) {
        // Image messages arrive as text messages whose attrs map has "type" set to "image";
        // missing attrs or a missing key mean not an image. The cast fails for non-text messages.
        AVIMTextMessage textMessage = (AVIMTextMessage) message;
        if (textMessage.getAttrs() != null && textMessage.getAttrs().get("type") != null) {
            return Strings.isEquals((String) textMessage.getAttrs().get("type"), "image");
        } else {
            return false;
        }
    }

    private void setLayoutType(int type) {
        // Only text-type messages are sorted. Example: a text message with attrs type "image" from
        // another user gives 102 (LEFT_IMAGE_MESSAGE_TYPE).
        if (type == AVIMReservedMessageType.TextMessageType.getType()) {
            if (isImageType(message)) {
                this.layoutType = isFromMe(message) ? RIGHT_IMAGE_MESSAGE_TYPE : LEFT_IMAGE_MESSAGE_TYPE;
            } else {
                this.layoutType = isFromMe(message) ? RIGHT_TEXT_MESSAGE_TYPE : LEFT_TEXT_MESSAGE_TYPE;
            }
        }
    }

    public static int typeToLayoutId(int type) {
        // Any code other than 101, 102 or 103, including 104 and 0, falls through to
        // item_image_right.
        return type == LEFT_TEXT_MESSAGE_TYPE
                ? R.layout.item_chat_left
                : type == LEFT_IMAGE_MESSAGE_TYPE
                ?
                R.layout.item_image_left
                : type == RIGHT_TEXT_MESSAGE_TYPE
                ?
                R.layout.item_chat_right
                :
                R.layout.item_image_right;
    }

    public String getContent() {
        // Throws ClassCastException for messages that are not AVIMTextMessage.
        return ((AVIMTextMessage) message).getText();
    }

    public long getCreatedAt() {
        return message.getTimestamp();
    }

    public String getDate() {
        // Formats the message timestamp as a friendly date string.
        return  new Date(getCreatedAt()).toFriendly(true);
    }

    @Override
    public int getItemLayoutId() {
        return getLayoutType();
    }

    public AVIMMessage getMessage() {
        return message;
    }

    public boolean isShowPercent() {
        return showPercent;
    }

    public void setMessage(AVIMMessage message) {
        this.message = message;
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }
}
