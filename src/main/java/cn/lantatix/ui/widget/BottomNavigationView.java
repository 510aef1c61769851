/*
 * Builds a bottom tab bar from a full-size background view, whose colour is the selected item's
 * colour, with a row of equal-width tabs over it. setItems rebuilds the tabs and draws the first
 * one in the selected style. A click reaches selectItem through NavItemClickListener. selectItem
 * restyles the old and new tab, fades the background between their colours over 150 ms, updates
 * currentItem and notifies the listener. navItems and itemViews are indexed alike, and setItems
 * keeps them in step.
 */
package cn.lantatix.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.util.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom tab bar. Each BottomNavItem gives the label, the bar colour while it is selected, and the
 * icons: getCount() is the unselected icon and getMaxCount() the selected one. Tab indices follow
 * the order passed to setItems; the first tab starts selected.
 */
public class BottomNavigationView extends FrameLayout {

    public interface OnBottomNavigationItemClickListener {
        /**
         * Both are called on every selection; a listener implements the one it uses.
         */
        default void onTabClick(int index) {
        }

        default void onTabSelected(int index) {
        }
    }

    /**
     * Selected tabs use this colour with a 12sp label and 6dp top padding; unselected ones use the
     * grey with 11sp and 8dp.
     */
    private static final int ACTIVE_COLOR = Color.parseColor("#820010");
    private static final int INACTIVE_COLOR = Color.parseColor("#999999");

    View backgroundView;
    List<BottomNavItem> navItems = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private final LinearLayout itemLayout;
    /**
     * Index into both navItems and itemViews.
     */
    private int currentItem = 0;
    private OnBottomNavigationItemClickListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is added first, so the FrameLayout draws it beneath the tab row.
        backgroundView = new View(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        itemLayout = new LinearLayout(context);
        addView(itemLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * wrap_content gives the bar a 56dp height; otherwise the plain background view takes all the
     * height offered and the content above the bar gets none.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height from the parent is kept; AT_MOST and UNSPECIFIED both become 56dp,
        // for example 168 px at density 3.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(56), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // The cast truncates: 6dp at density 2.75 is 16.5, which becomes 16 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private float sp(float value) {
        // Unlike dp, this follows the user's font scale. The result is in px, which is why labels
        // are sized with COMPLEX_UNIT_PX.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setItems(BottomNavItem... items) {
        // The items are copied into a new list, so later writes to the caller's array do not reach
        // it.
        navItems = new ArrayList<>(Arrays.asList(items));
        itemViews.clear();
        itemLayout.removeAllViews();
        // Reset to match the first tab, which the loop below draws selected.
        currentItem = 0;
        for (int i = 0; i < items.length; i++) {
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            itemView.setPadding(0, dp(i == 0 ? 6 : 8), 0, 0);
            ImageView icon = new ImageView(getContext());
            icon.setId(R.id.bottom_navigation_item_icon);
            icon.setImageResource(i == 0 ? items[i].getMaxCount() : items[i].getCount());
            itemView.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView label = new TextView(getContext());
            label.setText(items[i].getLabel());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(i == 0 ? 12 : 11));
            label.setTextColor(i == 0 ? ACTIVE_COLOR : INACTIVE_COLOR);
            itemView.addView(label);
            itemView.setOnClickListener(new NavItemClickListener(this, i));
            // Zero width with weight 1 gives every tab an equal share of the bar.
            itemLayout.addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            itemViews.add(itemView);
        }
        // With no items, the background keeps its previous colour.
        if (items.length > 0) {
            backgroundView.setBackgroundColor(items[0].getColor());
        }
    }

    /**
     * Selects the tab and tells the listener, also when the tab was already selected.
     */
    void selectItem(int index) {
        // Reselecting the current tab skips the restyle and the animation.
        if (index != currentItem) {
            setSelected(currentItem, false);
            setSelected(index, true);
            // The start colour is read from currentItem before it is updated below, so this must
            // stay ahead of the assignment.
            ObjectAnimator animator = ObjectAnimator.ofObject(backgroundView, "backgroundColor", new ArgbEvaluator(),
                    navItems.get(currentItem).getColor(), navItems.get(index).getColor());
            animator.setDuration(150);
            animator.addListener(new NavItemAnimationListener(this, index));
            animator.start();
            currentItem = index;
        }
        if (listener != null) {
            listener.onTabClick(index);
            listener.onTabSelected(index);
        }
    }

    private void setSelected(int index, boolean selected) {
        // An index outside the tabs made by setItems throws here.
        View itemView = itemViews.get(index);
        ImageView icon = (ImageView) itemView.findViewById(R.id.bottom_navigation_item_icon);
        // The label is child 1 because setItems adds the icon first and then the label.
        TextView label = (TextView) ((LinearLayout) itemView).getChildAt(1);
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        icon.setImageResource(selected ? navItems.get(index).getMaxCount() : navItems.get(index).getCount());
        // Each colour and size animates from the opposite state's value to the new one, so a tab
        // losing selection goes from active to inactive.
        AnimationUtils.animateImageColor(icon, selected ? INACTIVE_COLOR : ACTIVE_COLOR, selected ? ACTIVE_COLOR : INACTIVE_COLOR);
        AnimationUtils.animateTextColor(label, selected ? INACTIVE_COLOR : ACTIVE_COLOR, selected ? ACTIVE_COLOR : INACTIVE_COLOR);
        AnimationUtils.animateTextSize(label, selected ? sp(11) : sp(12), selected ? sp(12) : sp(11));
        AnimationUtils.animatePaddingTop(itemView, selected ? dp(8) : dp(6), selected ? dp(6) : dp(8));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A selection made in code runs through selectItem too, so the listener hears about it like a
     * click.
     */
    public void setCurrentItem(int index) {
        selectItem(index);
    }

    /**
     * This is the live list of tab views, not a copy.
     */
    public List<View> getListView() {
        return itemViews;
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        this.listener = listener;
    }
}
