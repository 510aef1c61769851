/*
 * Binds one project type from JSON, where the key "id" fills typeId, and, by extending LitePal's
 * DataSupport, can also be stored in the local database. isCheck records whether the type is
 * ticked in a list.
 */
package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * 项目类型的实体类
 */
public class ProjectType extends DataSupport {
    @SerializedName("id")
    private String typeId;

    private String name;

    private boolean isCheck = false;

    /**
     * The only constructor, so callers must supply all three values, including the checked state.
     */
    public ProjectType(String typeId, String name, boolean isCheck) {
        this.typeId = typeId;
        this.name = name;
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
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

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "ProjectType{" +
                "typeId='" + typeId + '\'' +
                ", name='" + name + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
