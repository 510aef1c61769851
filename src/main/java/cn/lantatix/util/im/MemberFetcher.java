package cn.lantatix.util.im;

import cn.lantatix.entity.Member;
import cn.lantatix.entity.Room;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.galvafen.library.util.Strings;

import java.util.List;

/**
 * Finds the other party of a private conversation: the cached room's member, else the
 * conversation's "membersInfo" attribute after its info is fetched.
 */
public class MemberFetcher {

    public interface MemberCallback {
        void onNotFound();

        void onMemberLoaded(Member member);
    }

    public static void fetchMember(AVIMConversation conversation, MemberCallback callback) {
        Room room = ConversationHelper.getRoomByConversation(conversation);
        if (room != null && room.getFromMember() != null) {
            callback.onMemberLoaded(room.getFromMember());
            return;
        }
        conversation.fetchInfoInBackground(new MemberInfoCallback(conversation, callback));
    }

    /**
     * The attribute is a List of Members, or JSON of one as stored by the server.
     */
    static Member findOther(Object membersInfo) {
        if (membersInfo == null) {
            return null;
        }
        List<?> members = membersInfo instanceof List ? (List<?>) membersInfo : null;
        if (members == null || (!members.isEmpty() && !(members.get(0) instanceof Member))) {
            String json = members == null ? membersInfo.toString() : new Gson().toJson(members);
            members = new Gson().fromJson(json, new TypeToken<List<Member>>() {
            }.getType());
        }
        for (Object member : members) {
            if (!Strings.isEquals(((Member) member).getUser_id(), CacheUtil.getCurrentUserId())) {
                return (Member) member;
            }
        }
        return null;
    }
}
