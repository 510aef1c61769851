/*
 * Update listener for animateImageColor that applies each animated ARGB Integer as the ImageView's
 * colour filter, tinting the image frame by frame.
 */
package cn.lantatix.util;

import android.animation.ValueAnimator;
import android.widget.ImageView;

final class ImageColorFilterListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageView imageView;

    ImageColorFilterListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Expects Integer values, so the animator must use ArgbEvaluator over ints.
        imageView.setColorFilter(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
