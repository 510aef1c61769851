/*
 * Plain holder for a navigation item's label, color and two counts; after construction only the
 * color can change.
 */
package cn.lantatix.ui.widget;

/**
 * Label, color and counts of a bottom navigation item
 */
public class BottomNavItem {
    private String label;
    private int color;

    private int count = 0;
    /**
     * The constructor always overwrites these zero initializers, and no setter changes count or
     * maxCount afterwards.
     */
    private int maxCount = 0;

    public BottomNavItem(String label, int color, int count, int maxCount) {
        this.label = label;
        this.color = color;
        this.count = count;
        this.maxCount = maxCount;
    }

    public int getCount() {
        return count;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
