/*
 * Passes a click on to onSingleClick only if at least 300 ms have passed since the previous click
 * on this listener; faster clicks are logged and dropped.
 */
package io.galvafen.library.core.event.extend;

import android.util.Log;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long DOUBLE_PRESS_INTERVAL = 300;
    private long lastPressTime;

    @Override
    public void onClick(View v) {
        long pressTime = System.currentTimeMillis();
        if (pressTime - lastPressTime >= DOUBLE_PRESS_INTERVAL) {
            onSingleClick(v);
        } else {
            Log.d("onSingleClick", "double click");
        }
        // This is updated for dropped clicks too, so taps at t, t+200 and t+400 run onSingleClick
        // only for the first, because each gap is measured from the tap just before it.
        lastPressTime = pressTime;
    }

    public abstract void onSingleClick(View v);
}
