/*
 * Carries a single int index, fixed when the event is constructed.
 */
package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

public class IndexEvent implements Event {
    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
