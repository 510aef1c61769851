/*
 * Row of tabs for CustomSlidingTabLayout. That layout feeds the pager's position and offset
 * through onViewPagerPageChanged. onDraw places the indicator between the selected tab's bounds
 * and the next tab's bounds, and blends its colour the same way. Indicator colours come from a
 * TabColorizer when one is set, or else from a colour array that repeats.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tabs for CustomSlidingTabLayout. It draws a thin bottom border and, under the selected
 * tab, an indicator that slides and blends its colour toward the next tab while the pager moves.
 */
class SlidingTabStrip extends LinearLayout {
    private static final int BORDER_DP = 1;
    private static final int INDICATOR_DP = 2;

    private final Paint borderPaint = new Paint();
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private int selectedPosition;
    private float selectionOffset;
    private CustomSlidingTabLayout.TabColorizer customTabColorizer;
    private int[] indicatorColors = {Color.parseColor("#820010")};

    SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        // The border is black at alpha 0x26 out of 0xFF.
        borderPaint.setColor(Color.argb(0x26, 0, 0, 0));
    }

    void setCustomTabColorizer(CustomSlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // A colorizer takes precedence in indicatorColor, so it is dropped here for the plain
        // colours to apply.
        customTabColorizer = null;
        indicatorColors = colors;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    private int indicatorColor(int position) {
        // Colours repeat across the tabs; with two colours, tab 3 gets colours[1].
        return customTabColorizer != null ? customTabColorizer.getIndicatorColor(position)
                : indicatorColors[position % indicatorColors.length];
    }

    /**
     * The result is opaque, because alpha is not blended. For example, red 200 blended toward 0 at
     * ratio 0.25 gives 150.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        return Color.rgb((int) (Color.red(from) * inverse + Color.red(to) * ratio),
                (int) (Color.green(from) * inverse + Color.green(to) * ratio),
                (int) (Color.blue(from) * inverse + Color.blue(to) * ratio));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // A position outside the children draws no indicator, only the border.
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            View selected = getChildAt(selectedPosition);
            int left = selected.getLeft();
            int right = selected.getRight();
            int color = indicatorColor(selectedPosition);
            // At offset 0, or on the last tab, the indicator stays exactly under the selected tab.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View next = getChildAt(selectedPosition + 1);
                color = blend(color, indicatorColor(selectedPosition + 1), selectionOffset);
                // For example, left 0, next left 100 and offset 0.3 give 30.
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - INDICATOR_DP * density, right, height, indicatorPaint);
        }
        // The border is drawn last, over the bottom of the indicator.
        canvas.drawRect(0, height - BORDER_DP * density, getWidth(), height, borderPaint);
    }
}
