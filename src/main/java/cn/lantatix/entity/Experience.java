/*
 * One project-experience entry, Serializable so the whole object can be put into a Bundle or
 * Intent extra. The raw from and to strings are kept as set; handleFrom and handleTo pass them
 * through toYearMonth, so a full date shows as its "yyyy-MM" part and a missing one as an empty
 * string.
 */
package cn.lantatix.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * 项目经验的实体类. from and to are year-months ("yyyy-MM").
 */
public class Experience implements Serializable {

    private String id;
    /**
     * Read from "experience_id"; it has a setter but no getter in this class.
     */
    @SerializedName("experience_id")
    private String experienceId;
    private String name;
    private String from;
    private String to;
    private String duty;
    private String description;
    /**
     * A Serializable field, so the edit flag travels with the object along with the data.
     */
    private boolean isEdit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public String handleFrom() {
        return toYearMonth(from);
    }

    public String handleTo() {
        return toYearMonth(to);
    }

    /**
     * The year-month part of a date ("2016-05-01" gives "2016-05"); null gives "".
     */
    private static String toYearMonth(String date) {
        if (date == null) {
            return "";
        }
        // Strings of seven characters or fewer pass through untouched, so "2016-05" stays
        // "2016-05"; no format check is made, so "20160501" becomes "2016050".
        return date.length() > 7 ? date.substring(0, 7) : date;
    }
}
