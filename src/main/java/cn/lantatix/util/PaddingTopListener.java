/*
 * Update listener that sets the view's top padding to each animated Float and keeps the other
 * three paddings as they are.
 */
package cn.lantatix.util;

import android.animation.ValueAnimator;
import android.view.View;

final class PaddingTopListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    PaddingTopListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast to int truncates, e.g. 12.8 becomes 12 pixels.
        float top = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        view.setPadding(view.getPaddingLeft(), (int) top, view.getPaddingRight(), view.getPaddingBottom());
    }
}
