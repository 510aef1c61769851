/*
 * Push notification payload parsed by Gson: a type string, job id, sender and recipient,
 * conversation and message ids, a timestamp, and a nested Company or User object. getContent
 * builds the display text from the type, choosing among three fixed type strings, and the
 * isEmployer/isTechnician checks test which nested object is present, independent of the type. The
 * checked flag starts true when an instance is built through the no-argument constructor.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

import io.galvafen.library.util.Strings;

public class Notification {

    /**
     * Gson skips static fields by default, so these constants are never read from or written to
     * JSON; they are compared against type.
     */
    public static final transient String TYPE_JOB_CONFIRM = "job_confirm";
    public static final transient String TYPE_JOB_CONFIRM_OK = "job_confirm_ok";
    public static final transient String TYPE_JOB_INVITE = "job_invite";

    @SerializedName("type")
    private String type; // 推送类型
    @SerializedName("job_id")
    private String job_id; // 工作 ID
    @SerializedName("from")
    private String from; // 推送发起人
    @SerializedName("to")
    private String to;
    /**
     * No key is declared, so Gson uses "company" and "user" for these nested objects.
     */
    private Company company;
    private User user;
    @SerializedName("conversation_id")
    private String conversationId;

    private long timestamp; // 时间戳

    @SerializedName("user_id")
    private String userId;

    /**
     * getContent does not read this field; only toString and the JSON payload use it.
     */
    private String content;

    /**
     * No key is declared, so Gson uses "messageId".
     */
    private String messageId;

    /**
     * The implicit no-argument constructor runs this initializer, so the value is true unless the
     * payload carries "checked".
     */
    private boolean checked = true; // 标识该通知是否被查看

    public Company getCompany() {
        return company;
    }

    // 根据推送类型生成显示内容, 未知类型返回空字符串
    public String getContent() {
        // Example: type "job_invite" with company name X yields "您收到一条来自X 的工作邀请". A job_confirm_ok
        // notice with no user, or a job_confirm or job_invite notice with no company, throws
        // NullPointerException here.
        if (isEmployerConfirm()) {
            return user.getUserName() + "接受了你的工作确认";
        } else if (isTechnicianConfirm()) {
            return "您收到一条来自 " + company.getCompanyName() + " 的工作确认";
        } else if (isTechnicainInvite()) {
            return "您收到一条来自" + company.getCompanyName() + " 的工作邀请";
        }
        return "";
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * True whenever a user object is present, whatever the type.
     */
    public boolean isEmployer() {
        return user != null;
    }

    public boolean isEmployerConfirm() {
        return Strings.isEquals(type, TYPE_JOB_CONFIRM_OK);
    }

    public boolean isTechnicainInvite() {
        return Strings.isEquals(type, TYPE_JOB_INVITE);
    }

    /**
     * True whenever a company object is present, whatever the type.
     */
    public boolean isTechnician() {
        return company != null;
    }

    public boolean isTechnicianConfirm() {
        return Strings.isEquals(type, TYPE_JOB_CONFIRM);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "type='" + type + '\'' +
                ", job_id='" + job_id + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", company=" + company +
                ", user=" + user +
                ", conversationId='" + conversationId + '\'' +
                ", timestamp=" + timestamp +
                ", userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", messageId='" + messageId + '\'' +
                ", checked=" + checked +
                '}';
    }

    /**
     * Inner (non-static) class for the company block, mapped from company_id and company_name;
     * used in the technician-side messages.
     */
    public class Company{
        @SerializedName("company_id")
        private String companyId;
        @SerializedName("company_name")
        private String companyName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        @Override
        public String toString() {
            return "Company{" +
                    "companyId='" + companyId + '\'' +
                    ", companyName='" + companyName + '\'' +
                    '}';
        }
    }

    /**
     * Inner class for the user block, mapped from user_id and user_name; its name is used for
     * job_confirm_ok messages.
     */
    public class User{
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_name")
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            return "User{" +
                    "userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }
    }
}
