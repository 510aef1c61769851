/*
 * Subclasses the support library's SwipeRefreshLayout without adding behavior, offering the
 * constructors for creation in code and in XML.
 */
package io.galvafen.library.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container; listeners are SwipeRefreshView.OnRefreshListener (inherited).
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    public SwipeRefreshView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so removing it would break use in XML
     * layouts.
     */
    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
