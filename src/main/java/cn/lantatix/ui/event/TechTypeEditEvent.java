package cn.lantatix.ui.event;

import cn.lantatix.entity.TechType;

import io.galvafen.library.core.event.Event;

/**
 * Event posted when the skill at a list position is replaced: the position, the type id it had
 * before, and the newly chosen TechType.
 */
public class TechTypeEditEvent implements Event {
    private int position;
    private String oldTypeId;
    private TechType techType;

    public TechTypeEditEvent(int position, String oldTypeId, TechType techType) {
        this.position = position;
        this.oldTypeId = oldTypeId;
        this.techType = techType;
    }

    public int getPosition() {
        return position;
    }

    public String getOldTypeId() {
        return oldTypeId;
    }

    public TechType getTechType() {
        return techType;
    }
}
