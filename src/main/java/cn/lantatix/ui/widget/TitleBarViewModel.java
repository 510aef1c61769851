/*
 * Holds the state of a data-bound title bar: icons, texts, colors, a tag and a back flag, plus the
 * two click handlers. hasLeftContent, hasRightContent and hasTitle derive visibility from those
 * fields. onLeftClick and onRightClick forward to the TitleBarClickListener when one was given.
 * Setters only store values and never call notifyChange or notifyPropertyChanged.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.Color;
import android.view.View;

import cn.lantatix.R;

public class TitleBarViewModel extends BaseObservable {

    private Context context;
    /**
     * Defaults to the back icon, so hasLeftContent is true unless setLeftIcon(0) is called.
     */
    private int leftIcon = R.drawable.ic_back;
    /**
     * 0 means no icon; hasRightContent treats it as absent.
     */
    private int rightIcon = 0;
    /**
     * No setter exists for leftText, so it stays empty and left content depends on the icon alone.
     */
    private String leftText = "";
    private String rightText = "";
    private String title = "";
    /**
     * Default colors are parsed from hex strings each time an instance is built; only leftColor
     * has no setter.
     */
    private int titleColor = Color.parseColor("#820010");
    private int leftColor = Color.parseColor("#820010");
    private int rightColor = Color.parseColor("#820010");
    private int backgroundColor = Color.parseColor("#eeeeee");
    private int dividerColor = Color.parseColor("#d2d2d2");
    /**
     * Stored and returned as given; no other method here reads it.
     */
    private int tag;
    private boolean showBack = true;
    private TitleBarClickListener listener;

    public TitleBarViewModel(Context context, TitleBarClickListener titleBarClickListener) {
        this.context = context;
        this.listener = titleBarClickListener;
    }

    /**
     * Leaves context null; none of the shown methods read it.
     */
    public TitleBarViewModel(TitleBarClickListener titleBarClickListener) {
        this.listener = titleBarClickListener;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public int getLeftColor() {
        return leftColor;
    }

    public int getRightColor() {
        return rightColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getRightText() {
        return rightText;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasRightContent() {
        // Uses equals on rightText, so rightText must not be null when rightIcon is 0; an icon
        // alone or any non-empty text counts as content.
        return rightIcon != 0 || !rightText.equals("");
    }

    public boolean hasLeftContent() {
        return leftIcon != 0 || !leftText.equals("");
    }

    public boolean hasTitle() {
        // Calls equals on title, so setTitle(null) makes this throw NullPointerException.
        return !title.equals("");
    }

    public int getTag() {
        return tag;
    }

    /**
     * The View argument is ignored; without a listener the click does nothing.
     */
    public void onLeftClick(View v) {
        if (this.listener != null) {
            listener.onLeftClick();
        }
    }

    public void onRightClick(View v) {
        if (this.listener != null) {
            listener.onRightClick();
        }
    }

    /**
     * Title click listener
     */
    public interface TitleBarClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
