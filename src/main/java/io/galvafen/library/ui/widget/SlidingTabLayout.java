/*
 * A horizontally scrolling tab container whose scrollbar is hidden and whose content fills its
 * width.
 */
package io.galvafen.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling tab strip of the activity_tab layout.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // When the tabs are narrower than this view, its child is stretched to the full width
        // instead of keeping its natural size.
        setFillViewport(true);
    }
}
