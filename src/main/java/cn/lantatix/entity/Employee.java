/*
 * Carries a technician's profile (id, name, avatar, city, gender, grade, introduction, skills) and
 * is Parcelable, so it can travel between Android components. Besides the empty and id-plus-name
 * constructors, it can be built from a RecruitEmployee, an Evaluation or a Member. Each of these
 * fills only the fields its source provides and leaves the rest null. The parcel constructor and
 * writeToParcel share one fixed field order.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 技工的实体类, as listed by the server and passed between screens.
 */
public class Employee implements Parcelable {

    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    private String id;
    private String name;
    private String avatar;
    private String city;
    private String gender;
    private String grade;
    private String introduction;
    private List<Skills> skills;

    /**
     * Empty instance; its fields stay null until the setters fill them.
     */
    public Employee() {
    }

    public Employee(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Employee(RecruitEmployee employee) {
        this.id = employee.getId();
        this.name = employee.getName();
        this.avatar = employee.getAvatar();
        this.city = employee.getCity();
        // Grade is stored as text, so the recruit's grade is converted with String.valueOf; a
        // grade of 4 becomes "4".
        this.grade = String.valueOf(employee.getGrade());
    }

    public Employee(Evaluation evaluation) {
        // Passes id and name to the two-argument constructor, then adds only the avatar.
        this(evaluation.getId(), evaluation.getName());
        this.avatar = evaluation.getAvatar();
    }

    public Employee(Member member) {
        // The member's user id becomes this Employee's id.
        this(member.getUser_id(), member.getName());
        this.avatar = member.getAvatar();
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one must be added at the
     * same position in the other, or every later value shifts.
     */
    protected Employee(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        city = in.readString();
        gender = in.readString();
        grade = in.readString();
        introduction = in.readString();
        // skills is rebuilt with Skills.CREATOR and is null if null was written.
        skills = in.createTypedArrayList(Skills.CREATOR);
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
        dest.writeString(gender);
        dest.writeString(grade);
        dest.writeString(introduction);
        dest.writeTypedList(skills);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<Skills> getSkills() {
        return skills;
    }

    public void setSkills(List<Skills> skills) {
        this.skills = skills;
    }
}
