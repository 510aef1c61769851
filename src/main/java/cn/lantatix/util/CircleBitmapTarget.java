/*
 * Glide target that lets the base class set the loaded bitmap, then replaces it with a circular
 * RoundedBitmapDrawable built from the same bitmap.
 */
package cn.lantatix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

final class CircleBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    /**
     * imageView1 is the view Glide tracks, and imageView is the one that receives the circular
     * drawable. loadCircleImage passes the same view for both.
     */
    CircleBitmapTarget(ImageView imageView1, Context context, ImageView imageView) {
        super(imageView1);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The base call shows the square bitmap first, and the lines below overwrite it with the
        // round version.
        super.setResource(bitmap);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }
}
