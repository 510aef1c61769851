package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Skills implements Parcelable {

    public static final Creator<Skills> CREATOR = new SkillsCreator();
    private String id;
    private Skill skill;

    protected Skills(Parcel parcel) {
        this.id = parcel.readString();
        this.skill = parcel.readParcelable(Skill.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public Skill getSkill() {
        return skill;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    @Override
    public String toString() {
        return "Skills{" +
                "id='" + id + '\'' +
                ", skill=" + skill +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeParcelable(skill, i);
    }


}
