package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.ResumeDTO;
import cn.lantatix.entity.ResumeData;

import io.galvafen.library.common.LoadingHelper;

/**
 * Fills the experience and picture rows with the loaded resume.
 */
class ResumeLoadCallback extends ToastCallback<ResumeDTO> {
    final ResumeActivity activity;

    ResumeLoadCallback(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(ResumeDTO dto) {
        ResumeData.Resume resume = dto.getData().getResume();
        activity.resumeAdapter.setExperiences(resume.getExperiences());
        activity.resumeAdapter.setPictures(resume.getPictures());
    }
}
