/*
 * Handles the recruit-detail request for ChatActivity: success binds the job data to the
 * activity's layout, and onFinish hides the loading indicator.
 */
package cn.lantatix.ui.activity;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.RecruitDetailDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class RecruitDetailCallback extends ToastCallback<RecruitDetailDTO> {
    final ChatActivity activity;

    RecruitDetailCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(RecruitDetailDTO data) {
        activity.binding.setRecruitDetail(data.getData());
    }

    @Override
    public void onFailed(String msg) {
        // A failure reloads while the activity's retryCount is below 5, and the counter is raised
        // after each reload is issued. Once it reaches 5, only the final failure message is shown.
        if (activity.retryCount < 5) {
            ToastHelper.showMessage(activity, "获取工作失败，正在重新加载");
            activity.loadRecruitDetail();
            activity.retryCount++;
        } else {
            ToastHelper.showMessage(activity, "获取工作失败，请稍后再试");
        }
    }
}
