/*
 * Static helpers that animate one view property from a start value to an end value over 150 ms.
 * Each method builds a ValueAnimator, attaches one of the package's update listeners to write each
 * frame's value onto the view, and starts it. Colour animations use ArgbEvaluator, so the two int
 * colours blend channel by channel. Text size and top padding animate as floats. Each call starts
 * its own animator and keeps no reference to it, so every animator running on a view writes to it
 * on each of its frames.
 */
package cn.lantatix.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class AnimationUtils {
    static Logger log= LoggerFactory.getLogger(AnimationUtils.class);

    public static void animateBackgroundColor(View bottomButton, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        valueAnimator.addUpdateListener(new BackgroundColorListener(bottomButton));
        valueAnimator.setDuration(150);
        valueAnimator.start();
    }

    public static void animateImageColor(ImageView imageView, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        valueAnimator.addUpdateListener(new ImageColorFilterListener(imageView));
        valueAnimator.setDuration(150);
        valueAnimator.start();
        // Registered after start(). ClearImageFilterListener replaces the animated tint with the
        // transparent colour when this animator ends.
        valueAnimator.addListener(new ClearImageFilterListener(imageView));
    }

    public static void animateTextSize(TextView textView, float from, float to) {
        // The values are pixels, because TextSizeListener applies them with unit 0
        // (TypedValue.COMPLEX_UNIT_PX).
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new TextSizeListener(textView));
        valueAnimator.start();
    }

    public static void animateTextColor(TextView textView, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new TextColorListener(textView));
        valueAnimator.start();

    }

    public static void animatePaddingTop(View textView, int from, int to) {
        // The int padding values are animated as floats, and PaddingTopListener truncates each
        // frame back to whole pixels.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new PaddingTopListener(textView));
        valueAnimator.start();
    }
}
