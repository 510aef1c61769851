// Replacement for Android-PickerView's WheelView, written for this build: a vertical wheel of
// texts (each item's toString) with the chosen one in the middle. Dragging moves it item by
// item, a tap on an item above or below chooses that item; cyclic wheels wrap around. Items may
// be set from a background thread, as the pickers do.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private volatile List<?> items = Collections.emptyList();
    private volatile int current;
    private boolean cyclic;
    private float offset;
    private float lastY;
    private float downY;
    private int downItem;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
    }

    /**
     * Items come in as a plain list here, whereas the library's wheel takes a WheelAdapter through
     * setAdapter.
     */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        current = index(current);
        postInvalidate();
    }

    public List<?> getItems() {
        return items;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        postInvalidate();
    }

    public void setCurrentItem(int index) {
        current = index(index);
        postInvalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The index a wheel position stands for: wrapped when cyclic, else kept in range. */
    private int index(int i) {
        int n = items.size();
        if (n == 0) {
            return 0;
        }
        return cyclic ? (i % n + n) % n : Math.max(0, Math.min(i, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<?> list = items;
        int n = list.size();
        float centerY = getHeight() / 2f;
        paint.setColor(0xffd5d5d5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (n == 0) {
            return;
        }
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int i = current + k;
            if (cyclic) {
                i = (i % n + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            float y = centerY + k * itemHeight + offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? 0xff2a2a2a : 0xffa8a8a8);
            canvas.drawText(String.valueOf(list.get(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = items.size();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                downItem = current;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2 && (cyclic || current > 0) && n > 0) {
                    current = index(current - 1);
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && (cyclic || current < n - 1) && n > 0) {
                    current = index(current + 1);
                    offset += itemHeight;
                }
                invalidate();
                return true;
            // The wheel stops on whichever item is centred when the finger lifts. The library's
            // wheel also flings on with inertia and settles onto an item with an animation.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < itemHeight / 4) {
                    current = index(current + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                offset = 0;
                invalidate();
                if (current != downItem && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
