/*
 * Holds a rating of one person for one job: text values for profession, attitude and integrity, a
 * remark, the job id, and the rated person's name, avatar and id. It is Parcelable for passing
 * between Android components and Serializable, and Gson maps the JSON keys job_id and user_id onto
 * jobId and id. The RecruitEmployee constructor fills in only the identity, leaving ratings to
 * setters.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing the fields
 * can make earlier serialized instances fail to deserialize.
 */
public class Evaluation implements Parcelable, Serializable{

    private String profession; //专业性描述
    private String attitude; //工作态度
    private String integrity; //诚信度
    private String remarks; //备注
    /**
     * Gson reads and writes this field under the key job_id; unannotated fields use their own
     * names.
     */
    @SerializedName("job_id")
    private String jobId; //工作id

    private String name; //被评价人姓名
    private String avatar; //被评价人头像
    /**
     * The JSON key user_id fills id, the rated person's id.
     */
    @SerializedName("user_id")
    private String id; //被评价人id

    /**
     * All eight fields start null.
     */
    public Evaluation() {
        super();
    }

    /**
     * Reads eight strings in the exact order writeToParcel writes them; the two methods must
     * change together.
     */
    protected Evaluation(Parcel in) {
        profession = in.readString();
        attitude = in.readString();
        integrity = in.readString();
        remarks = in.readString();
        jobId = in.readString();
        name = in.readString();
        avatar = in.readString();
        id = in.readString();
    }

    /**
     * Copies only name, avatar and id; ratings, remarks and jobId stay null. A null
     * recruitEmployee throws NullPointerException.
     */
    public Evaluation(RecruitEmployee recruitEmployee) {
        setName(recruitEmployee.getName());
        setAvatar(recruitEmployee.getAvatar());
        setId(recruitEmployee.getId());
    }

    /**
     * Android finds this field by its name CREATOR when unparceling.
     */
    public static final Creator<Evaluation> CREATOR = new Creator<Evaluation>() {
        @Override
        public Evaluation createFromParcel(Parcel in) {
            return new Evaluation(in);
        }

        @Override
        public Evaluation[] newArray(int size) {
            return new Evaluation[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profession);
        dest.writeString(attitude);
        dest.writeString(integrity);
        dest.writeString(remarks);
        dest.writeString(jobId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(id);
    }

    public String getAttitude() {
        return attitude;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getIntegrity() {
        return integrity;
    }

    public String getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public String getProfession() {
        return profession;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        return "Evaluation{" +
                "profession='" + profession + '\'' +
                ", attitude='" + attitude + '\'' +
                ", integrity='" + integrity + '\'' +
                ", remarks='" + remarks + '\'' +
                ", jobId='" + jobId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
