/*
 * Value object that carries a list position and a recruit type string. Both are set once in the
 * constructor and are only read back through the getters.
 */
package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

public class ConfirmEvent implements Event {
    private int position;
    private String recruitType;

    public ConfirmEvent(int position, String recruitType) {
        this.position = position;
        this.recruitType = recruitType;
    }

    public int getPosition() {
        return position;
    }

    public String getRecruitType() {
        return recruitType;
    }

    /**
     * The recruit type is printed in quotes and the position is not, so a null type prints as
     * recruitType='null'.
     */
    @Override
    public String toString() {
        return "ConfirmEvent{" +
                "position=" + position +
                ", recruitType='" + recruitType + '\'' +
                '}';
    }
}
