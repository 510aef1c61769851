package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * Posted when a selected technical type is deleted: its adapter position, the server skill id and
 * the type id.
 */
public class TechTypeRemoveEvent implements Event {

    private int position;
    private int skillId;
    private String typeId;

    public TechTypeRemoveEvent(int position, int skillId, String typeId) {
        super();
        this.position = position;
        this.skillId = skillId;
        this.typeId = typeId;
    }

    public int getPosition() {
        return position;
    }

    public int getSkillId() {
        return skillId;
    }

    public String getTypeId() {
        return typeId;
    }

}
