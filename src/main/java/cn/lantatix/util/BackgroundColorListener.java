/*
 * Update listener for animateBackgroundColor that copies each animated ARGB Integer onto the
 * view's background colour.
 */
package cn.lantatix.util;

import android.animation.ValueAnimator;
import android.view.View;

final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    BackgroundColorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator built with ArgbEvaluator over ints. A float animator would
        // throw ClassCastException here.
        view.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
