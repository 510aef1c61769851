/*
 * Boolean clickable flag as a data-binding observable; setClickable only stores the value and
 * calls none of BaseObservable's notify methods.
 */
package cn.lantatix.entity;

import android.databinding.BaseObservable;

public class Clickable extends BaseObservable {

    private boolean isClickable;

    public Clickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }
}
