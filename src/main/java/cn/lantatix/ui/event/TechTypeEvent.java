/*
 * Wraps one TechType chosen at construction and hands it to receivers through getTechType.
 */
package cn.lantatix.ui.event;

import cn.lantatix.entity.TechType;

import io.galvafen.library.core.event.Event;

public class TechTypeEvent implements Event {
    private TechType techType;

    public TechTypeEvent(TechType techType) {
        this.techType = techType;
    }

    public TechType getTechType() {
        return techType;
    }
}
