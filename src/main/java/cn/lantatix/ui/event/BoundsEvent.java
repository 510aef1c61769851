package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * Event carrying four float edges and a label. The constructor stores them unchecked, so left may
 * exceed right.
 */
public class BoundsEvent implements Event {

    private float left;
    private float top;
    private float right;
    private float bottom;
    private String label;

    public BoundsEvent(float left, float top, float right, float bottom, String label) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.label = label;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public String getLabel() {
        return label;
    }

}
