/*
 * Animator end listener that resets an ImageView's colour filter to the app's transparent colour,
 * undoing the tint that ImageColorFilterListener applied frame by frame.
 */
package cn.lantatix.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.lantatix.R;

final class ClearImageFilterListener extends AnimatorListenerAdapter {
    final ImageView imageView;

    ClearImageFilterListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs once per animator, whether the animator finished or was cancelled, since
        // onAnimationEnd also follows a cancel.
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.transparent));
    }
}
