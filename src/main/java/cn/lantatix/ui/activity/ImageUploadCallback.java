package cn.lantatix.ui.activity;

import cn.lantatix.entity.IMMessage;
import cn.lantatix.ui.callback.OnValueCallback;

import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * Runs when an image upload finishes with the uploaded path. The progress shade is cleared on the
 * row already in the list, the message text is switched from the local file path to the uploaded
 * path, and the message is sent with "[图片]" as the text argument.
 */
class ImageUploadCallback implements OnValueCallback {
    final ChatActivity activity;
    final IMMessage item;
    final AVIMTextMessage textMessage;

    ImageUploadCallback(ChatActivity activity, IMMessage item, AVIMTextMessage textMessage) {
        this.activity = activity;
        this.item = item;
        this.textMessage = textMessage;
    }

    @Override
    public void onValue(String path) {
        item.setShowPercent(false);
        textMessage.setText(path);
        activity.sendToConversation(textMessage, "[图片]");
    }
}
