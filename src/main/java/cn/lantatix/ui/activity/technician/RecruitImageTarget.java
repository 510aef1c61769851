package cn.lantatix.ui.activity.technician;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import cn.lantatix.R;
import cn.lantatix.util.ImageFileHelper;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.galvafen.library.common.LoadingHelper;

/**
 * Receives the employer's avatar, keeps it as shareImage and opens the share dialog with it.
 * Without an avatar (none set, or not loadable) the share goes on with the default avatar picture.
 */
class RecruitImageTarget extends SimpleTarget<Bitmap> {
    final RecruitDetailActivity activity;

    RecruitImageTarget(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        share(bitmap);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The picture the app shows for a missing avatar.
        share(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_default_header));
    }

    /**
     * Saves the bitmap as shareImage and opens the share dialog once it is saved.
     */
    private void share(Bitmap bitmap) {
        LoadingHelper.hideMaterLoading();
        activity.shareImage = ImageFileHelper.saveImage(bitmap, ImageFileHelper.createImagePath());
        if (activity.shareImage != null) {
            activity.shareRecruit();
        }
    }
}
