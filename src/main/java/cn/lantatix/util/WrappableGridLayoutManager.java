/*
 * Grid layout manager that can size the RecyclerView to its content. onMeasure walks every item
 * and uses measureChild to get each item's width and height, including margins and item
 * decorations. It groups items into rows of spanCount and adds those rows up into a content size.
 * In vertical orientation a row's width is the sum of its items, its height is the tallest item,
 * and row heights add up; horizontal orientation swaps the two. The content size is then fitted to
 * the parent's measure spec.
 */
package cn.lantatix.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class WrappableGridLayoutManager extends GridLayoutManager {
    private Logger logger = LoggerFactory.getLogger(WrappableGridLayoutManager.class);
    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Two-slot buffer, width in slot 0 and height in slot 1. measureChild fills it and onMeasure
     * reads it right after each call.
     */
    private int[] measuredSizes = new int[2];

    private void measureChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimens) {
        if (i < 100) {
            return;
        }

        Log.e("TAG", "position: "+i);

        // getViewForPosition binds a view for the item, which is why the view goes back through
        // recycleView once it has been measured.
        final View view = recycler.getViewForPosition(i);
        if (view != null) {
            // Child specs come from the given specs minus this layout manager's padding, following
            // the item's own width and height layout parameters.
            final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 对子View进行测量
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec,getPaddingLeft() + getPaddingRight() ,p.width), ViewGroup.getChildMeasureSpec(heightSpec,getPaddingTop() + getPaddingBottom(), p.height));
            // 将保存子View测量后的宽高值
            measuredDimens[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimens[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            //加上Decorate的尺寸回去
            Rect decorateRect = new Rect();
            // Adds the insets that item decorations reserve around the view, so dividers and
            // spacing count toward the size.
            calculateItemDecorationsForChild(view, decorateRect);
            measuredDimens[0] += decorateRect.left;
            measuredDimens[0] += decorateRect.right;
            measuredDimens[1] += decorateRect.top;
            measuredDimens[1] += decorateRect.bottom;
            // View回收掉
            recycler.recycleView(view);

        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final int spanCount = getSpanCount();

        int height = 0;
        int width = 0;
        int tempHeight = 0;
        int tempWidth = 0;
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View
                    .MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);

            // The first item of each row starts a new running row size instead of adding to the
            // previous row.
            if (i % spanCount == 0) {
                tempWidth = measuredSizes[0];
                tempHeight = measuredSizes[1];
            } else if (getOrientation() == GridLayoutManager.VERTICAL) {
                // Vertical grids place a row's items side by side, so widths add and the row is as
                // tall as its tallest item.
                tempWidth += measuredSizes[0];
                tempHeight = Math.max(tempHeight, measuredSizes[1]);
            } else {
                // Horizontal grids stack a row's items, so heights add and the row is as wide as
                // its widest item.
                tempWidth = Math.max(tempWidth, measuredSizes[0]);
                tempHeight += measuredSizes[1];
            }
            //到了Span轮回或者是最后一个Item的时候
            if (i % spanCount == spanCount - 1 || i == getItemCount() - 1) {
                // Reached at a row's last slot or at the final item, so a short last row still
                // counts. Example, vertical with spanCount 2 and three items of 100x50: the rows
                // give 200x50 and 100x50, so width is max(200, 100) = 200 and height is 50 + 50 =
                // 100.
                if (getOrientation() == GridLayoutManager.VERTICAL) {
                    width = Math.max(width, tempWidth);
                    height += tempHeight;
                } else {
                    width += tempWidth;
                    height = Math.max(height, tempHeight);
                }
            }
        }


        int finalWidth;
        int finalHeight;

        // AT_MOST (wrap_content) takes the content size capped by the parent's limit, e.g. content
        // 200 under a limit of 150 gives 150. UNSPECIFIED takes the content size as it is. EXACTLY
        // and any other mode keep the parent's size.
        switch (widthMode) {
            //wrap_content
            case View.MeasureSpec.AT_MOST:
                finalWidth = Math.min(widthSize, width);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                //孩子想要多大给多大
                finalWidth = width;
                break;
            case View.MeasureSpec.EXACTLY:
                finalWidth = widthSize;
                break;
            default:
                finalWidth = widthSize;
                break;
        }
        // Height follows the same rules as width.
        switch (heightMode) {
            //wrap_content
            case View.MeasureSpec.AT_MOST:
                finalHeight = Math.min(heightSize, height);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                finalHeight = height;
                break;
            case View.MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;
            default:
                finalHeight = heightSize;
                break;
        }
        // With no items both content sizes stay 0, so AT_MOST and UNSPECIFIED give a zero size in
        // that dimension.
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
