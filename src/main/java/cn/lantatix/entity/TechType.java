package cn.lantatix.entity;

import cn.lantatix.R;

import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

import java.io.Serializable;

public class TechType implements LayoutId, Serializable {

    private String type;
    private String level;
    private int type_id;
    private int level_id;
    private int id;


    public TechType(String type, String level) {
        this.type = type;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_skill_select_default;
    }

    public String getLevel() {
        return level;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public String toString() {
        return "TechType{" +
                "type='" + type + '\'' +
                ", level='" + level + '\'' +
                ", type_id=" + type_id +
                ", level_id=" + level_id +
                ", id=" + id +
                '}';
    }
}
