/*
 * Holds either an Experience or a flag-and-message result. Each constructor fills one of these two
 * shapes and leaves the other fields at their declared defaults.
 */
package cn.lantatix.ui.event;

import cn.lantatix.entity.Experience;
import cn.lantatix.entity.Picture;

import io.galvafen.library.core.event.Event;

public class ExperienceEvent implements Event {
    /**
     * These defaults mean an event built from an Experience reports false and an empty message
     * rather than null.
     */
    private boolean flag = false;
    private String message = "";
    private Experience experience;
    private Picture picture;

    public ExperienceEvent(Experience experience) {
        this.experience = experience;
    }

    public ExperienceEvent(boolean flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    public boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public Experience getExperience() {
        return experience;
    }

    public Picture getPicture() {
        return picture;
    }

}
