/*
 * Plain model of a position: a name, a type and a count, plus selection and evaluation flags; it
 * has no JSON or Parcel binding.
 */
package cn.lantatix.entity;

/**
 * Position的model
 */
public class Position {
    private boolean isEvaluated = false;
    private boolean isSelected = false;
    private String position;
    private String type;
    /**
     * total has no accessor or constructor parameter, so it stays 0.
     */
    private int total;
    private int count;

    public Position() {
    }

    /**
     * Leaves both flags false; the four-argument form below also lets the caller set isEvaluated.
     */
    public Position(String position, String type, int count) {
        this.position = position;
        this.type = type;
        this.count = count;
    }

    public Position(String position, String type, int count, boolean isEvaluated) {
        this.position = position;
        this.type = type;
        this.count = count;
        this.isEvaluated = isEvaluated;
    }

    public int getCount() {
        return count;
    }

    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public boolean isEvaluated() {
        return isEvaluated;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEvaluated(boolean evaluated) {
        isEvaluated = evaluated;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
