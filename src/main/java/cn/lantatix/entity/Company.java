/*
 * Holds a company profile: its name, introduction, founding date as text, and pictures. Only
 * introduction and found can be changed after creation; name and pictures have getters only.
 */
package cn.lantatix.entity;

import java.util.List;

/**
 * 公司资料的实体类. found is the founding date as text.
 */
public class Company {

    private String name;
    private String introduction;
    private String found;
    private List<Picture> pictures;

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

    public List<Picture> getPictures() {
        return pictures;
    }
}
