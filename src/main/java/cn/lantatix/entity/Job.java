/*
 * Parcelable job summary with id, skill, work content, confirmation value, number and an int rate,
 * plus two list flags, isEvaluated and isSelected. Only the six data fields travel through the
 * parcel; the flags are not written, so a Job rebuilt by CREATOR has both false. The only
 * constructor takes a Parcel, and the job id is exposed as getJob_id/setJob_id over the field id.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Job implements Parcelable {
    private String id;
    private String skill;
    private String work_content;
    private String job_confirm;
    private String number;
    private int rate;

    /**
     * Not written to the parcel; it resets to false after passing through one.
     */
    private boolean isEvaluated = false;

    /**
     * Not parceled either; selection does not survive passing the Job between components.
     */
    private boolean isSelected = false;

    /**
     * Reads five strings and then the int rate, in the order writeToParcel writes them; both
     * methods must change together.
     */
    protected Job(Parcel in) {
        id = in.readString();
        skill = in.readString();
        work_content = in.readString();
        job_confirm = in.readString();
        number = in.readString();
        rate = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(skill);
        dest.writeString(work_content);
        dest.writeString(job_confirm);
        dest.writeString(number);
        dest.writeInt(rate);
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances.
     */
    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    public String getJob_confirm() {
        return job_confirm;
    }

    /**
     * Returns the field id, which toString prints as id.
     */
    public String getJob_id() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getRate() {
        return rate;
    }

    public String getSkill() {
        return skill;
    }

    public String getWork_content() {
        return work_content;
    }

    public boolean isEvaluated() {
        return isEvaluated;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEvaluated(boolean evaluated) {
        isEvaluated = evaluated;
    }

    public void setJob_confirm(String job_confirm) {
        this.job_confirm = job_confirm;
    }

    public void setJob_id(String job_id) {
        this.id = job_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    @Override
    public String toString() {
        return "Job{" +
                "id='" + id + '\'' +
                ", skill='" + skill + '\'' +
                ", work_content='" + work_content + '\'' +
                ", job_confirm='" + job_confirm + '\'' +
                ", number='" + number + '\'' +
                ", rate=" + rate +
                ", isEvaluated=" + isEvaluated +
                ", isSelected=" + isSelected +
                '}';
    }

}
