/*
 * Holds one job line of an offer (skill, work content, head count, salary, billing, priority,
 * remarks) plus two UI flags, and lets Android pass it between components as a Parcelable. Fields
 * are filled either through the setters, through the nine-argument constructor, or by reading a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because a Parcel holds values by position and not by name. salaryType and the two flags travel
 * in the Parcel but are not set by the nine-argument constructor.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferJob implements Parcelable {
    /**
     * Both flags start false and are carried in the Parcel as one byte each, so a rebuilt copy
     * keeps its evaluated and selected state.
     */
    private boolean isEvaluated = false;
    private boolean isSelected = false;
    private String skillName;
    private String skillId;
    private String workContentName;
    private String workContentId;
    private String billing;                     //计费方式id
    private String priority;                    //优先级
    private String remarks;
    private int count;
    /**
     * Unlike billing and priority, which are kept as strings, the salary unit id is an int and
     * defaults to 0 when never set.
     */
    private int salaryType;                     //薪资单位id
    private String salary;

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to size
     * typed arrays; both rely on the Parcel constructor below.
     */
    public static final Creator<OfferJob> CREATOR = new Creator<OfferJob>() {
        @Override
        public OfferJob createFromParcel(Parcel in) {
            return new OfferJob(in);
        }

        @Override
        public OfferJob[] newArray(int size) {
            return new OfferJob[size];
        }
    };

    public String getBilling() {
        return billing;
    }

    public int getCount() {
        return count;
    }

    public String getPriority() {
        return priority;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSalary() {
        return salary;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getWorkContentId() {
        return workContentId;
    }

    public String getWorkContentName() {
        return workContentName;
    }

    public boolean isEvaluated() {
        return isEvaluated;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBilling(String billing) {
        this.billing = billing;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEvaluated(boolean evaluated) {
        isEvaluated = evaluated;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public void setWorkContentId(String workContentId) {
        this.workContentId = workContentId;
    }

    public void setWorkContentName(String workContentName) {
        this.workContentName = workContentName;
    }

    @Override
    public String toString() {
        return "OfferJob{" +
                "skillName='" + skillName + '\'' +
                ", skillId='" + skillId + '\'' +
                ", workContentName='" + workContentName + '\'' +
                ", workContentId='" + workContentId + '\'' +
                ", count=" + count +
                ", salaryType=" + salaryType +
                ", salary='" + salary + '\'' +
                ", billing='" + billing + '\'' +
                ", priority='" + priority + '\'' +
                ", remarks='" + remarks + '\'' +
                ", isEvaluated=" + isEvaluated +
                ", isSelected=" + isSelected +
                '}';
    }

    public OfferJob() {

    }

    /**
     * salaryType is not a parameter here, so it stays 0, and both flags stay false until their
     * setters are called.
     */
    public OfferJob(String skillName, String skillId, String workContentName, String workContentId, int count, String salary, String billing, String priority, String remarks) {
        this.skillName = skillName;
        this.skillId = skillId;
        this.workContentName = workContentName;
        this.workContentId = workContentId;
        this.count = count;
        this.salary = salary;
        this.billing = billing;
        this.priority = priority;
        this.remarks = remarks;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: ten fields, then two flag
     * bytes; adding, removing or reordering a field on one side without the other shifts every
     * later value.
     */
    protected OfferJob(Parcel in) {
        skillName = in.readString();
        skillId = in.readString();
        workContentName = in.readString();
        workContentId = in.readString();
        count = in.readInt();
        salaryType = in.readInt();
        salary = in.readString();
        billing = in.readString();
        priority = in.readString();
        remarks = in.readString();
        // Any non-zero byte counts as true, matching the 1/0 written for each flag.
        isEvaluated = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then count and salaryType as ints, then the remaining strings, ending
        // with the flags; the Parcel constructor depends on this order.
        dest.writeString(skillName);
        dest.writeString(skillId);
        dest.writeString(workContentName);
        dest.writeString(workContentId);
        dest.writeInt(count);
        dest.writeInt(salaryType);
        dest.writeString(salary);
        dest.writeString(billing);
        dest.writeString(priority);
        dest.writeString(remarks);
        dest.writeByte((byte) (isEvaluated ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
