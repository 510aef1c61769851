/*
 * Adds fixed spacing around RecyclerView items through offsets alone and draws nothing. Every item
 * gets spacing below. Left and right spacing are added when includeEdges is false. The item at
 * adapter position 0 also gets top spacing when includeTop is false.
 */
package cn.lantatix.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线间距
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdges = false;
    private boolean includeTop = false;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(int spacing, boolean includeEdges, boolean includeTop) {
        this.spacing = spacing;
        this.includeEdges = includeEdges;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = spacing;

        // getChildPosition returns the adapter position, so the top spacing stays with the first
        // item however far the list scrolls.
        if (parent.getChildPosition(view) == 0 && !includeTop) {
            outRect.top = spacing;
        }
        if (!includeEdges) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
