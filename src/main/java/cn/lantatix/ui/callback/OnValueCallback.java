/*
 * Single-method callback that hands one String value back to its caller.
 */
package cn.lantatix.ui.callback;

/**
 * 值回调
 */
public interface OnValueCallback {

    void onValue(String value);
}
