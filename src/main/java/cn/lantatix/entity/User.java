/*
 * Profile of the logged-in user as Gson reads it, one model for technicians and employers alike.
 * The company fields come from "company_name" and "company_address" and are null when the response
 * has no such keys. Every field except grade has a setter, so the profile can be edited locally
 * while grade keeps the value the server sent.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 当前登录用户的资料 (technician or employer).
 */
public class User {

    private String name;
    private String gender;
    private String introduction;
    private String avatar;
    private String city;
    private String grade;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_address")
    private String companyAddress;
    /**
     * Items are of type Skills, a class separate from Skill; the list is replaced as a whole
     * through setSkills, and this class has no method to add or remove single items.
     */
    private List<Skills> skills;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public String getGrade() {
        return grade;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public List<Skills> getSkills() {
        return skills;
    }

    public void setSkills(List<Skills> skills) {
        this.skills = skills;
    }
}
