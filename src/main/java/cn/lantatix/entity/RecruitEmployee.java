/*
 * Technician entry on a job list, read by Gson and passed between screens as a Parcelable; only
 * confirm can change after creation. The Parcel constructor reads id, name, avatar, city, grade
 * and confirm in exactly the order writeToParcel writes them, the four strings first and then the
 * two ints, so a new field must go at the same position in both.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A technician on one of a job's lists (undetermined, recommended, invited, confirmed). confirm
 * is 1 when confirmed for the job; the screens set 2 or 3 for their own states.
 */
public class RecruitEmployee implements Parcelable {

    public static final Creator<RecruitEmployee> CREATOR = new Creator<RecruitEmployee>() {
        @Override
        public RecruitEmployee createFromParcel(Parcel in) {
            return new RecruitEmployee(in);
        }

        @Override
        public RecruitEmployee[] newArray(int size) {
            return new RecruitEmployee[size];
        }
    };

    private String id;
    private String name;
    private String avatar;
    private String city;
    /**
     * An int here, while User and EmployerDetail keep grade as a string.
     */
    private int grade;
    /**
     * An int field, so it stays 0 when the JSON has no "confirm" key, which is distinct from the
     * confirmed value 1.
     */
    private int confirm;

    protected RecruitEmployee(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        city = in.readString();
        grade = in.readInt();
        confirm = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(city);
        dest.writeInt(grade);
        dest.writeInt(confirm);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public int getGrade() {
        return grade;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }
}
