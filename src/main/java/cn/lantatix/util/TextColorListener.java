/*
 * Update listener for animateTextColor that sets the TextView's text colour to each animated ARGB
 * Integer.
 */
package cn.lantatix.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class TextColorListener implements ValueAnimator.AnimatorUpdateListener {
    final TextView textView;

    TextColorListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an int animator that uses ArgbEvaluator.
        textView.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
