/*
 * Notice record that Gson fills from JSON and that LitePal can store, as a DataSupport subclass.
 * It holds the job, employee, skill, demand, interval, sender, receiver, a read flag string and
 * the creation time; dealTime formats the creation time for display. Read state lives in two
 * fields: isRead() decides from the string read, while setRead(boolean) writes a separate boolean.
 */
package cn.lantatix.entity;

import cn.lantatix.util.AppUtils;

import com.google.gson.annotations.SerializedName;

import io.galvafen.library.util.Strings;

import org.litepal.crud.DataSupport;

public class Inform extends DataSupport {

    /**
     * Annotated fields map to the JSON key given; type, from, to and read have no annotation, so
     * Gson uses their field names as keys.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("content")
    private String content; // 消息内容
    @SerializedName("skill")
    private String skill; // 雇员技能
    @SerializedName("user")
    private String user; // 雇员 user_id
    @SerializedName("demand")
    private String demand;
    @SerializedName("interval")
    private String interval;
    private String type; // 消息类型
    private String from; // 消息来源
    private String to; // 消息接收方
    private String read; // 消息读取标识
    @SerializedName("user_skill")
    private String userSkill;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("created_at")
    private String createdAt;

    /**
     * No JSON key is declared, so Gson would use the field names isRead and isEdit if a payload
     * had them.
     */
    private boolean isRead = false;
    private boolean isEdit = false;

    public String dealTime() {
        // A null createdAt gives an empty string instead of reaching the formatter.
        return getCreatedAt() != null ? AppUtils.formatIsoDate(getCreatedAt()) : "";
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDemand() {
        return demand;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getInterval() {
        return interval;
    }

    public String getJobId() {
        return jobId;
    }

    public String getRead() {
        return read;
    }

    public String getSkill() {
        return skill;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getUserSkill() {
        return userSkill;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isRead() {
        // Only the string "1" counts as read; the boolean field is not consulted.
        return Strings.isEquals(read, "1");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Writes the string that isRead() checks.
     */
    public void setRead(String read) {
        this.read = read;
    }

    /**
     * Writes the boolean field only; isRead() keeps answering from the string, and the boolean
     * appears only in toString.
     */
    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserSkill(String userSkill) {
        this.userSkill = userSkill;
    }

    @Override
    public String toString() {
        // userSkill and employeeId are not included in this text.
        return "Inform{" +
                "id='" + id + '\'' +
                ", jobId='" + jobId + '\'' +
                ", content='" + content + '\'' +
                ", skill='" + skill + '\'' +
                ", user='" + user + '\'' +
                ", demand='" + demand + '\'' +
                ", interval='" + interval + '\'' +
                ", type='" + type + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", read='" + read + '\'' +
                ", isRead=" + isRead +
                ", isEdit=" + isEdit +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
