package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class WorkContent extends DataSupport implements Parcelable {

    public static final Creator<WorkContent> CREATOR = new WorkContentCreator();
    private boolean isCheck;
    @SerializedName("id")
    private String workContentId;
    @SerializedName("skill_id")
    private String skillId;
    @SerializedName("name")
    private String name;
    @SerializedName("priority")
    private String priority;
    private Skill skill;


    protected WorkContent(Parcel parcel) {
        this.workContentId = parcel.readString();
        this.skillId = parcel.readString();
        this.name = parcel.readString();
        this.priority = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public Skill getSkill() {
        return skill;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getWorkContentId() {
        return workContentId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setWorkContentId(String workContentId) {
        this.workContentId = workContentId;
    }

    @Override
    public String toString() {
        return "WorkContent{" +
                "id='" + workContentId + '\'' +
                ", skillId='" + skillId + '\'' +
                ", name='" + name + '\'' +
                ", priority='" + priority + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(workContentId);
        parcel.writeString(skillId);
        parcel.writeString(name);
        parcel.writeString(priority);
    }
}
