/*
 * Carries the details of one job confirmation (job id, skill, work content, start and end time,
 * salary, recruit type) plus an int position as Android Parcelable data, so it can be passed
 * between components in an Intent or Bundle. CREATOR rebuilds an instance through the Parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工作确认详情页面实体类
 */
public class ConfirmInfo implements Parcelable {

    private String jobId; //工作id
    private String skill; //工作技能
    private String workContent; //工作内容
    private String from; //开始时间
    private String to; //结束时间
    private String salary; //薪资
    private String recruitType; //招募方式

    /**
     * Written last in the parcel, after the seven strings.
     */
    private int position;

    /**
     * Leaves every string null and position 0.
     */
    public ConfirmInfo() {
    }

    /**
     * Reads seven strings and then one int in the same order writeToParcel writes them. Adding a
     * field means adding it at the same spot in both methods, otherwise every later value shifts
     * into the wrong field.
     */
    protected ConfirmInfo(Parcel in) {
        jobId = in.readString();
        skill = in.readString();
        workContent = in.readString();
        from = in.readString();
        to = in.readString();
        salary = in.readString();
        recruitType = in.readString();
        position = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<ConfirmInfo> CREATOR = new Creator<ConfirmInfo>() {
        @Override
        public ConfirmInfo createFromParcel(Parcel in) {
            return new ConfirmInfo(in);
        }

        @Override
        public ConfirmInfo[] newArray(int size) {
            return new ConfirmInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeString(skill);
        dest.writeString(workContent);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(salary);
        dest.writeString(recruitType);
        dest.writeInt(position);
    }

    public String getFrom() {
        return from;
    }

    public String getJobId() {
        return jobId;
    }

    public int getPosition() {
        return position;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public String getSalary() {
        return salary;
    }

    public String getSkill() {
        return skill;
    }

    public String getTo() {
        return to;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    @Override
    public String toString() {
        return "ConfirmInfo{" +
                "jobId='" + jobId + '\'' +
                ", skill='" + skill + '\'' +
                ", workContent='" + workContent + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", salary='" + salary + '\'' +
                ", recruitType='" + recruitType + '\'' +
                ", position=" + position +
                '}';
    }
}
