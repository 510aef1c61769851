package cn.lantatix.ui.activity.technician;

import cn.lantatix.bean.Constants;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ImageFileHelper;

/**
 * Add-picture menu of the resume: the album (request REQUEST_MODE_ALBUM, at most the free places
 * of six) or the camera (request REQUEST_CAMERA, into photoFile).
 */
class ResumePictureMenuListener implements BottomMenuDialog.BottomMenuListener {
    final ResumeActivity activity;

    ResumePictureMenuListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstAction() {
        String free = "" + (6 - activity.resumeAdapter.getPictureAdapter().size());
        AppUtils.selectImages(activity, free, Constants.MODE_MULTI, activity.pendingPaths);
    }

    @Override
    public void onSecondAction() {
        activity.photoFile = ImageFileHelper.takePhoto(activity);
    }
}
