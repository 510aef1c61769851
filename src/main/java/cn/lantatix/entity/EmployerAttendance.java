/*
 * Holds one attendance row as Gson reads it, with "user_id" mapped to userId. Only status, remarks
 * and the two list flags have setters, so id, user id, name and avatar stay as the server sent
 * them while the sheet edits a row in place.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One technician's sign-in row on the employer's attendance sheet. status is "normal" or
 * "abnormal"; isNormal and isEdit are list state.
 */
public class EmployerAttendance {

    private String id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    /**
     * Rewritten through setStatus when a row is edited on the sheet, so the object carries the
     * changed status without a reload.
     */
    private String status;
    private String remarks;
    private boolean isNormal;
    private boolean isEdit;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        this.isNormal = normal;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }
}
