// Replacement for AndroidSwipeLayout's SwipeLayout, written for this build: a FrameLayout whose
// last child (the surface) slides left under a horizontal drag to show the first child (the
// bottom view, laid out at the right edge). Released past half the bottom width it opens,
// otherwise it closes. With click-to-close, a tap on the open surface closes it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /**
     * Only three of the library's callbacks exist here. The library's SwipeListener also declares
     * onStartClose, onUpdate and onHandRelease, so listeners of this stub never hear of a close
     * starting, of drag progress or of a release.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean clickToClose;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open(boolean smooth) {
        if (!open) {
            for (SwipeListener l : listeners) {
                l.onStartOpen(this);
            }
        }
        moveSurface(-bottomWidth(), smooth);
        setOpen(true);
    }

    public void close(boolean smooth) {
        moveSurface(0, smooth);
        setOpen(false);
    }

    private void setOpen(boolean open) {
        if (this.open == open) {
            return;
        }
        this.open = open;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) {
                l.onOpen(this);
            } else {
                l.onClose(this);
            }
        }
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    /**
     * Only a bottom view on the right, revealed by sliding the surface left, is handled. The
     * library also supports left, top and bottom drag edges and different show modes.
     */
    private void moveSurface(float x, boolean smooth) {
        View s = surface();
        if (s == null) {
            return;
        }
        s.animate().cancel();
        if (smooth) {
            s.animate().translationX(x).setDuration(200).start();
        } else {
            s.setTranslationX(x);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        View b = getChildAt(0);
        int w = b.getMeasuredWidth();
        int r = right - left - getPaddingRight();
        b.layout(r - w, b.getTop(), r, b.getBottom());
        if (open && surface() != null) {
            surface().setTranslationX(-w);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = surface() == null ? 0 : surface().getTranslationX();
                dragging = false;
                // an open row with click-to-close takes the taps on its surface
                return open && clickToClose && surface() != null && downX < surface().getRight() + downTranslation;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (!dragging && bottomWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (!open) {
                for (SwipeListener l : listeners) {
                    l.onStartOpen(this);
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View s = surface();
        if (s == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = s.getTranslationX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    s.setTranslationX(Math.max(-bottomWidth(), Math.min(0, downTranslation + ev.getX() - downX)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Release here is decided by position alone, at half the bottom width. The
                    // library also weighs fling speed and uses different open thresholds depending
                    // on whether the row was open or closed before the drag.
                    if (s.getTranslationX() < -bottomWidth() / 2f) {
                        open(true);
                    } else {
                        close(true);
                    }
                } else if (open && clickToClose) {
                    close(true);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (open) {
                        open(true);
                    } else {
                        close(true);
                    }
                }
                dragging = false;
                return true;
        }
        return true;
    }
}
