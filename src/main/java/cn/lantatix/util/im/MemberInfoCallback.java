/*
 * Completes MemberFetcher.fetchMember when the cached room had no member. The freshly fetched
 * "membersInfo" attribute is parsed by findOther, which skips the current user.
 */
package cn.lantatix.util.im;

import cn.lantatix.entity.Member;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

/**
 * MemberFetcher.fetchMember: after the conversation's info is fetched, its other member (from
 * "membersInfo") goes to the callback, or onNotFound.
 */
class MemberInfoCallback extends AVIMConversationCallback {
    final AVIMConversation conversation;
    final MemberFetcher.MemberCallback callback;

    MemberInfoCallback(AVIMConversation conversation, MemberFetcher.MemberCallback callback) {
        this.conversation = conversation;
        this.callback = callback;
    }

    @Override
    public void done(AVIMException e) {
        // A fetch error skips parsing, so an error and a conversation without another member both
        // end in onNotFound.
        Member member = e == null ? MemberFetcher.findOther(conversation.getAttribute("membersInfo")) : null;
        if (member == null) {
            callback.onNotFound();
        } else {
            callback.onMemberLoaded(member);
        }
    }
}
