/*
 * Holds two ints fixed at construction. The explicit super() call only runs Object's constructor.
 */
package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

public class PairEvent implements Event {

    private int first;
    private int second;

    public PairEvent(int first, int second) {
        super();
        this.first = first;
        this.second = second;
    }

}
