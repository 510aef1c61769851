/*
 * Member-lookup callback for ChatMessageHandler: once the member loads it sends a notification for
 * that member with the held message's text, and it does nothing when no member is found.
 */
package cn.lantatix.receiver;

import cn.lantatix.AppContext;
import cn.lantatix.entity.Member;
import cn.lantatix.util.im.ImNotifications;
import cn.lantatix.util.im.MemberFetcher;

import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

class MemberLookupCallback implements MemberFetcher.MemberCallback {
    final ChatMessageHandler handler;
    final AVIMTextMessage message;

    MemberLookupCallback(ChatMessageHandler handler, AVIMTextMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onNotFound() {
    }

    @Override
    public void onMemberLoaded(Member member) {
        ImNotifications.sendMemberMessage(AppContext.me(), member, this.message.getText());
    }
}
