/*
 * Wraps a single boolean fixed at construction and read back through getFlag.
 */
package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

public class FlagEvent implements Event {
    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
