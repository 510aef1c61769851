package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.adapter.PictureAdapter;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;

/**
 * Deletes the tapped resume picture on the server; ResumePictureDeleteCallback removes the row.
 */
class ResumePictureDeleteListener implements PictureAdapter.PictureDeleteListener {
    final ResumeActivity activity;

    ResumePictureDeleteListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        LoadingHelper.showMaterLoading(activity, "删除中...");
        String pictureId = activity.resumeAdapter.getPictureAdapter().get(position).getId();
        ServiceHolder.getResumeApi().deletePicture(pictureId)
                .enqueue(new ResumePictureDeleteCallback(activity, position));
    }
}
