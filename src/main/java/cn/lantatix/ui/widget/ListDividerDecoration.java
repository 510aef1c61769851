/*
 * Draws a divider drawable between the items of a linearly laid out RecyclerView and reserves room
 * for it. Both constructors read the theme's listDivider drawable and check the orientation.
 * getItemOffsets adds space after every item. onDraw passes the canvas to the vertical or
 * horizontal pass, and each pass places the drawable just past a visible child's bottom or right
 * margin.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * A one-entry attribute array, so index 0 of the obtained TypedArray holds the listDivider
     * value.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int dividerHeight = 0;
    private int orientation;
    /**
     * Number of trailing visible children the vertical pass leaves without a divider; with five
     * children and the default 1, dividers go under children 0 to 3.
     */
    private int skipLast = 1;

    public ListDividerDecoration(Context context, int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // Recycled before setOrientation runs, so the TypedArray is returned even when the
        // orientation check throws.
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    public ListDividerDecoration(Context context, int orientation, int skipLast) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        this.skipLast = skipLast;
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants pass; any other value throws here, at
        // construction, rather than during drawing.
        if (orientation != LinearLayoutManager.HORIZONTAL &&
                orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // Inset by the parent's horizontal padding, so each divider spans only the content width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // If skipLast is at least the child count, the loop never runs and no divider is drawn.
        for (int i = 0; i < (childCount - skipLast); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView listView = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            // The band is 1 + dividerHeight pixels tall and dividerHeight stays 0, so a child
            // whose bottom plus margin is 200 gets a band from 200 to 201, whatever the drawable's
            // intrinsic height.
            final int bottom = top + 1 + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Reserves the drawable's intrinsic height below each item, or its intrinsic width to
            // the right in horizontal mode.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
