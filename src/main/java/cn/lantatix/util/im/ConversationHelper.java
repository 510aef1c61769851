package cn.lantatix.util.im;

import cn.lantatix.entity.Member;
import cn.lantatix.entity.Room;
import cn.lantatix.event.UpdateChatListEvent;
import cn.lantatix.ui.activity.ChatActivity;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import io.galvafen.library.AppManager;
import io.galvafen.library.core.event.Event;
import io.galvafen.library.core.event.EventHub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Private conversations of the current user, cached as Rooms by conversation id. Conversation
 * attributes: "membersInfo" (both Members, read by Room), "jobId", and "removedBy" (ids of the
 * users who deleted the conversation from their list; such conversations are not loaded for them).
 */
public class ConversationHelper {
    static final String PRIVATE_CONVERSATION = "PrivateConversation";
    private static final String REMOVED_BY = "removedBy";
    private static final int PAGE_SIZE = 20;

    private static final Map<String, Room> rooms = new LinkedHashMap<>();
    /** The user the cached rooms were made for; a Room's other member is fixed when it is made. */
    private static String roomsUser;

    /** Registered once, with the rooms it reads. */
    static {
        EventHub.register(new UnreadMessagesProducer());
    }

    public interface ConversationCallback {
        void onSuccess(AVIMConversation conversation);

        void onFailed(String error);
    }

    /**
     * Replaces the cache with the user's private conversations, keeping the Room of a conversation
     * already cached, then posts the given event (also on failure, with the cache unchanged).
     */
    static void loadConversations(final Event done) {
        final String me = CacheUtil.getClientId();
        AVIMClient.getInstance(me).getQuery()
                .whereEqualTo("name", PRIVATE_CONVERSATION)
                .containsMembers(Collections.singletonList(me))
                .setLimit(1000)
                .findInBackground(new ConversationsLoadCallback(me, done));
    }

    /**
     * The loaded conversations of user me replace the cache; a conversation me deleted is left out.
     */
    static void fillRooms(String me, List<AVIMConversation> list) {
        if (!me.equals(roomsUser)) {
            rooms.clear();
        }
        roomsUser = me;
        Map<String, Room> loaded = new LinkedHashMap<>();
        for (AVIMConversation conversation : list) {
            if (removedBy(conversation).contains(me)) {
                continue;
            }
            Room room = rooms.get(conversation.getConversationId());
            if (room == null) {
                room = newRoom(conversation);
            } else {
                room.setConversation(conversation);
            }
            loaded.put(conversation.getConversationId(), room);
        }
        rooms.clear();
        rooms.putAll(loaded);
    }

    /**
     * A room for the conversation, with its last message's time, which the row shows and the list
     * is sorted by.
     */
    private static Room newRoom(AVIMConversation conversation) {
        Room room = new Room(conversation);
        AVIMMessage last = conversation.getLastMessage();
        if (last != null) {
            room.setLastMessageAt(last.getTimestamp());
        }
        return room;
    }

    public static void refreshConversations() {
        loadConversations(new UpdateChatListEvent());
    }

    /**
     * The cached rooms, dropped first when they were made for another user than the one logged in.
     */
    private static Map<String, Room> currentRooms() {
        if (!CacheUtil.getCurrentUserId().equals(roomsUser)) {
            rooms.clear();
            roomsUser = CacheUtil.getCurrentUserId();
        }
        return rooms;
    }

    public static void addRoom(AVIMConversation conversation) {
        Room room = currentRooms().get(conversation.getConversationId());
        if (room == null) {
            rooms.put(conversation.getConversationId(), newRoom(conversation));
        } else {
            room.setConversation(conversation);
        }
    }

    public static Room getRoomByUserId(String userId) {
        for (Room room : currentRooms().values()) {
            if (userId != null && userId.equals(room.getFrom())) {
                return room;
            }
        }
        return null;
    }

    public static Room getRoomByConversation(AVIMConversation conversation) {
        return currentRooms().get(conversation.getConversationId());
    }

    public static List<Room> getRooms() {
        return new ArrayList<>(currentRooms().values());
    }

    public static int getRoomSize() {
        return currentRooms().size();
    }

    /**
     * Drops the room from the local cache only.
     */
    public static void removeByUserId(String userId) {
        Room room = getRoomByUserId(userId);
        if (room != null) {
            rooms.remove(room.getConversationId());
        }
    }

    /**
     * Marks the conversation as deleted by the current user; the caller saves it.
     */
    public static void markRemoved(AVIMConversation conversation) {
        List<String> removed = removedBy(conversation);
        if (!removed.contains(CacheUtil.getCurrentUserId())) {
            removed.add(CacheUtil.getCurrentUserId());
        }
        conversation.setAttribute(REMOVED_BY, removed);
    }

    /**
     * The user takes part in the conversation again, so it shows in their list; the caller saves
     * it.
     */
    public static void setCurrentUser(AVIMConversation conversation, String userId) {
        List<String> removed = removedBy(conversation);
        removed.remove(userId);
        conversation.setAttribute(REMOVED_BY, removed);
    }

    private static List<String> removedBy(AVIMConversation conversation) {
        List<String> ids = new ArrayList<>();
        Object value = conversation.getAttribute(REMOVED_BY);
        if (value instanceof Collection) {
            for (Object id : (Collection<?>) value) {
                ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    public static void setMembers(AVIMConversation conversation, Member self, Member target) {
        conversation.setAttribute("membersInfo", new ArrayList<>(Arrays.asList(self, target)));
    }

    /**
     * Returns true when the attribute changed and the conversation must be saved.
     */
    public static boolean updateJobId(AVIMConversation conversation, String jobId) {
        if (jobId.equals(conversation.getAttribute("jobId"))) {
            return false;
        }
        conversation.setAttribute("jobId", jobId);
        return true;
    }

    public static void createConversation(Member target, Member self, ConversationCallback callback) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("membersInfo", new ArrayList<>(Arrays.asList(self, target)));
        AVIMClient.getInstance(CacheUtil.getClientId()).createConversation(Collections.singletonList(target.getUser_id()),
                PRIVATE_CONVERSATION, attributes, new ConversationCreateCallback(callback));
    }

    /**
     * Finds the private conversation between the two users.
     */
    public static void queryConversation(String clientId, String targetUserId, AVIMConversationQueryCallback callback) {
        AVIMClient.getInstance(clientId).getQuery()
                .whereEqualTo("name", PRIVATE_CONVERSATION)
                .containsMembers(Arrays.asList(clientId, targetUserId))
                .findInBackground(callback);
    }

    /**
     * The latest page of messages with the user, oldest first.
     */
    public static void queryMessages(String userId, AVIMMessagesQueryCallback callback) {
        getRoomByUserId(userId).getConversation().queryMessages(PAGE_SIZE, callback);
    }

    public static void queryMessagesBefore(String userId, AVIMMessage oldest, AVIMMessagesQueryCallback callback) {
        getRoomByUserId(userId).getConversation().queryMessages(oldest.getMessageId(), oldest.getTimestamp(), PAGE_SIZE, callback);
    }

    /**
     * Sends the message; once sent, the room shows text as its last message.
     */
    public static void sendMessage(Member target, AVIMConversation conversation, AVIMMessage message, String text) {
        conversation.sendMessage(message, new MessageSentCallback(target, conversation, message, text));
    }

    /**
     * A private message arrived: the room is added or refreshed, counted as unread unless a chat
     * is open, and shown again if the user had deleted it.
     */
    public static void refreshConversation(AVIMConversation conversation) {
        Room room = getRoomByConversation(conversation);
        if (room == null) {
            addRoom(conversation);
            room = getRoomByConversation(conversation);
        } else {
            room.setConversation(conversation);
            room.updateLastMessage();
        }
        room.setLastMessageAt(System.currentTimeMillis());
        if (AppManager.getActivity(ChatActivity.class) == null) {
            room.addUnreadCount();
        }
        if (removedBy(conversation).contains(CacheUtil.getCurrentUserId())) {
            setCurrentUser(conversation, CacheUtil.getCurrentUserId());
            conversation.updateInfoInBackground(new UpdateLogCallback());
        }
    }
}
