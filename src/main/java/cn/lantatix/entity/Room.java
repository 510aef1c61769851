package cn.lantatix.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.util.Log;

import cn.lantatix.AppContext;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.google.gson.reflect.TypeToken;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.gson.Gsons;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class Room extends BaseObservable {
    /**
     * 房间号
     */
    AVIMConversation conversation;
    private transient Logger logger = LoggerFactory.getLogger(Room.class);
    /**
     * 聊天对象成员
     */
    private Member fromMember = null;
    /**
     * 最后一条消息的时间
     */
    private long lastMessageAt = 0;
    /**
     * 消息未读条数
     */
    private int unreadCount = -1;
    private String conversationId;
    private String content;
    private String name;
    private String from;
    private boolean needUpdate = false;
    private boolean checked = false;

    public Room(AVIMConversation conversation) {
        this.conversation = conversation;
        this.conversationId = conversation.getConversationId();
        this.name = getFrom(conversation.getMembers());
        this.from = getFrom(conversation.getMembers());

        notifyChange();
        initUnReadCount();
        updateLastMessage();
        initMemberList();
    }

    public static String getFrom(List<String> members) {
        for (String member : members) {
            if (!Strings.isEquals(member, Config.getString("USER_ID"))) {
                return member;
            }
        }
        return "";
    }

    private void initMemberList() {
        //初次拿membersInfo
        if (conversation.getAttribute("membersInfo") != null) {
            conversation.fetchInfoInBackground(new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    if (e == null) {
                        Log.i("fetch", "success");
                        Log.i("members,", conversation.getAttribute("membersInfo").toString());
                        List<Member> membersinfo = null;
                        try {
                            JSONArray json = (JSONArray) conversation.getAttribute("membersInfo");
                            Type typesss = new TypeToken<List<Member>>() {
                            }.getType();
                            membersinfo = Gsons.fromJson(json.toString(), typesss);
                        } catch (ClassCastException c) {
                            try {
                                membersinfo = (List<Member>) conversation.getAttribute("membersInfo");
                            } catch (ClassCastException ce) {
                                return;
                            }
                        }
                        if (membersinfo == null || membersinfo.size() == 0)
                            return;

                        for (Member member : membersinfo) {
                            if (!Strings.isEquals(Config.getString("USER_ID"), member.getUser_id())) {
                                setFromMember(member);
                            }
                        }
                    } else {
                        Log.e("fetch", "error  " + e.getMessage());
                    }
                }
            });
        }
    }

    private void initUnReadCount() {
        //初次拿未读数
        if (unreadCount == -1) {
            unreadCount = AppContext.me().getUnReadCountDisk().getPrivateUnReadCountByKey(conversationId);
        } else {
            unreadCount = 0;
        }
    }

    private void removeFromDB() {
        AppContext.me().getUnReadCountDisk().getPrivateUnReadCount().remove(conversationId);
        if (fromMember == null) {
            ConversationHelper.removeByUserId(getFrom());
        } else {
            ConversationHelper.removeByUserId(fromMember.getUser_id());
        }
    }

    private void removeFromService() {
        ConversationHelper.markRemoved(conversation);
        conversation.updateInfoInBackground(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    Log.d("remove,", "success");
                } else {
                    Log.d("remove,", "fail");
                }
            }
        });
    }

    private void updateDBData() {
        AppContext.me().getUnReadCountDisk().updatePrivateUnReadCount(conversationId, unreadCount);
    }

    public void addUnreadCount() {
        unreadCount++;
        notifyPropertyChanged(23);
        updateDBData();
    }

    public void cleanUnreadCount(){
        unreadCount = 0;
        updateDBData();
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public AVIMConversation getConversation() {
        return conversation;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    @Bindable
    public Member getFromMember() {
        return fromMember;
    }

    public long getLastModifyTime() {
        return lastMessageAt;
    }

    @Bindable
    public String getLastModifyTimeStr() {
        return new Date(getLastModifyTime()).toDateTime();
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isChecked() {
        //系统通知不能被选!
        if (Strings.isEquals(getName(), "-1"))
            return false;
        return checked;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void remove() {
        removeFromService();
        removeFromDB();
    }

    public void setChecked(boolean checked) {
        if (Strings.isEquals(getName(), "-1"))
            return;
        this.checked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversation(AVIMConversation conversation) {
        this.conversation = conversation;
    }

    public void setFromMember(Member fromMember) {
        this.fromMember = fromMember;
        notifyChange();
    }

    public void setLastMessageAt(long lastMessageAt) {
        this.lastMessageAt = lastMessageAt;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setUnreadCount(int unreadCount) {
        if (AppManager.getActivity(ChatActivity.class) == null) {
            this.unreadCount = unreadCount;
            updateDBData();
        }
    }

    @Override
    public String toString() {
        return "Room{" +
                "conversation=" + conversation +
                ", conversationId='" + conversationId + '\'' +
                ", unreadCount=" + unreadCount +
                ", content='" + content + '\'' +
                ", name='" + name + '\'' +
                ", from='" + from + '\'' +
                ", needUpdate=" + needUpdate +
                ", fromMember=" + fromMember +
                "} " + super.toString();
    }

    public void updateLastMessage() {
        conversation.queryMessages(1, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                if (e == null) {
                    if (messages != null && !messages.isEmpty() && messages.get(0) != null) {
                        IMMessage imMessage = new IMMessage(messages.get(0));
                        String content;
                        if (IMMessage.isImageType(messages.get(0))) {
                            content = "[图片]";
                        } else {
                            content = imMessage.getContent();
                        }
                        setContent(content);
                        notifyPropertyChanged(4);
                        notifyPropertyChanged(18);
                    }
                } else {
                    if (e.getCode() == 4312) {
                        updateLastMessage();
                    }
                    Log.e("fetchInfo:", "error:" + e.toString());
                    Log.e("fetchInfo:", "e.getCode():" + e.getCode());
                }
            }
        });
    }
}
