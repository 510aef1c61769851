package cn.lantatix.ui.activity.technician;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.lantatix.util.ImageFileHelper;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * Receives the employer's avatar, keeps it as shareImage and opens the share dialog with it.
 */
class RecruitImageTarget extends SimpleTarget<Bitmap> {
    final RecruitDetailActivity activity;

    RecruitImageTarget(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        LoadingHelper.hideMaterLoading();
        activity.shareImage = ImageFileHelper.saveImage(bitmap, ImageFileHelper.createImagePath());
        if (activity.shareImage != null) {
            activity.shareRecruit();
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(activity, "图片加载失败");
    }
}
