/*
 * On any touch, makes the add-job layout's root focusable and gives it focus, which takes focus
 * off whichever field held it.
 */
package cn.lantatix.ui.activity.employer;

import android.view.MotionEvent;
import android.view.View;

class FocusOnTouchListener implements View.OnTouchListener {
    final AddJobActivity activity;

    FocusOnTouchListener(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.binding.getRoot().setFocusable(true);
        activity.binding.getRoot().setFocusableInTouchMode(true);
        activity.binding.getRoot().requestFocus();
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
