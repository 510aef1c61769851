/*
 * String keys and type names for chat conversations, message content and unread caching, plus
 * integer codes from 0 to 5 for kinds of info items. Several keys look like APIConstant or
 * Constants entries but hold different strings, so they cannot be swapped.
 */
package cn.lantatix.bean;

public class MessageConstant {
    public static final String CACHE_READED_PREFIX = "cache_readed_";//缓存未读前缀
    /**
     * The value "jobId" differs from APIConstant.JOB_ID, whose value is "JOB_ID", so the two do
     * not address the same entry.
     */
    public static final String JOB_ID = "jobId";
    public static final String RECRUIT_DETAIL = "recruit_detail";//招聘详情

    /**
     * Tag
     */
    public static final String LAST_MESSAGE_KEY = "lastMessage";
    public static final String TYPE_PRIVATE_CONVERSATION = "PrivateConversation";
    public static final String TYPE_NOTIFICATION_MESSAGE = "NotificationMessages";
    public static final String TYPE_PERSONAL_CONVERSATION = "PersonalConversation";
    public static final String MEMBERS_INFO_KEY = "membersInfo";
    public static final String REMOVED_BY_USER = "kRemovedByUser";

    public static final String PARAMS_CONFIRM_INFO = "confirmInfo";
    public static final String PARAMS_FROM_USER = "params_from_user";

    /**
     * "user_id" is lowercase, unlike APIConstant.USER_ID, whose value is "USER_ID".
     */
    public static final String PARAMS_USER_ID = "user_id";
    /**
     * Same string, "type", as Constants.NOTIFICATION_TYPE.
     */
    public static final String PARAMS_MESSAGE_TYPE = "type";//区分文字\图片 key
    public static final String PARAMS_MESSAGE_TYPE_TEXT = "text";//文字
    public static final String PARAMS_MESSAGE_TYPE_IMAGE = "image";//图片
    public static final String UNREAD_COUNT_DISK_KEY = "unread_count_disk_key";

    /**
     * The INFO_ codes run from 0 to 5 with no gaps.
     */
    public static final int INFO_UNCONFIRMED = 0;
    public static final int INFO_CONFIRMED = 1;
    public static final int INFO_INVITE = 2;
    public static final int INFO_ONGOING = 3;
    public static final int INFO_CHAT = 4;
    public static final int INFO_NOTIFICATION = 5;




}
