package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * Event carrying an int start, an int end and a label. The order of start and end is not checked.
 */
public class RangeEvent implements Event {

    private int start;
    private int end;
    private String label;

    public RangeEvent(int start, int end, String label) {
        super();
        this.start = start;
        this.end = end;
        this.label = label;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }

}
