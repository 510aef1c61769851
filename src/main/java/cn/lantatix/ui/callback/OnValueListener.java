/*
 * Listener with one method that receives a String value when notified.
 */
package cn.lantatix.ui.callback;

/**
 * 值返回
 */
public interface OnValueListener {

    void onValue(String value);
}
