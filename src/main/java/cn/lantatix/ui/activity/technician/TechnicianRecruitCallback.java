/*
 * Shows a recruit's details on TechnicianInfoActivity and decides what the confirm button can do.
 * The detail is stored on the activity and written to the project text first. Only a status of
 * exactly "recruiting" builds a ConfirmInfo from the recruit's fields. Any other status goes to
 * updateStatusView, and confirmInfo is left as it was.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.RecruitDetailDTO;
import cn.lantatix.entity.ConfirmInfo;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.util.Strings;

/**
 * 招工详情回调：招工中时生成确认书信息，否则按状态更新界面
 */
class TechnicianRecruitCallback extends ToastCallback<RecruitDetailDTO> {
    final TechnicianInfoActivity activity;

    TechnicianRecruitCallback(TechnicianInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(RecruitDetailDTO dto) {
        // recruit_type comes from the intent that started the activity and is copied into
        // ConfirmInfo unchanged. getStringExtra returns null when the extra is absent.
        String type = activity.getIntent().getStringExtra("recruit_type");
        activity.recruitDetail = dto.getData();
        //填充招工信息到界面
        activity.binding.projectDetailText.setText(activity.recruitDetail.getIntroduction()
            + activity.addBulletPrefix(activity.recruitDetail.getCity())
            + "\n" + activity.recruitDetail.getSkill()
            + " - " + activity.recruitDetail.getWork_content());
        if (Strings.isEquals(activity.recruitDetail.getStatus(), "recruiting")) {
            // isConfirmedInAnyList runs before confirmInfo is replaced with a fresh object.
            activity.isConfirmedInAnyList(activity.recruitDetail);
            activity.confirmInfo = new ConfirmInfo();
            activity.confirmInfo.setJobId(activity.jobId);
            activity.confirmInfo.setSkill(activity.recruitDetail.getSkill());
            activity.confirmInfo.setWorkContent(activity.recruitDetail.getWork_content());
            activity.confirmInfo.setFrom(activity.recruitDetail.getFrom());
            activity.confirmInfo.setTo(activity.recruitDetail.getTo());
            activity.confirmInfo.setSalary(activity.recruitDetail.getSalary());
            activity.confirmInfo.setRecruitType(type);
        } else {
            //按状态更新界面
            activity.updateStatusView(activity.recruitDetail.getStatus());
        }
    }
}
