/*
 * Binds one uploaded picture from JSON ("id" and "picture") and adds a local edit flag that the
 * JSON does not carry.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 个人图片处理的实体类
 */
public class Picture {
    @SerializedName("id")
    private String id;                  //当前上传的显示图片id

    @SerializedName("picture")
    private String picture;             //当前上传的图片路径

    /**
     * Not annotated, so it starts false on every new instance and is changed only through setEdit.
     */
    private boolean isEdit = false;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public String toString() {
        return "Picture{" +
                "id='" + id + '\'' +
                ", picture='" + picture + '\'' +
                ", isEdit=" + isEdit +
                '}';
    }
}
