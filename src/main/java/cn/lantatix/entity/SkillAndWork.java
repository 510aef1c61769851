package cn.lantatix.entity;

public class SkillAndWork {
    private String skill;
    private String workContent;

    public String getSkill() {
        return skill;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
