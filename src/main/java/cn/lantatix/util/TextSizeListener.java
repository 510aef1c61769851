/*
 * Update listener for animateTextSize that sets the TextView's text size to each animated Float.
 */
package cn.lantatix.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class TextSizeListener implements ValueAnimator.AnimatorUpdateListener {
    final TextView textView;

    TextSizeListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the animated values are raw pixels, not sp.
        textView.setTextSize(0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
