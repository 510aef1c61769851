/*
 * Merges fetched user details into TechnicianInfoActivity's employee and rebinds the page with it.
 * Failures are toasted and finishing hides the loading dialog.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.entity.User;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Strings;

/**
 * 1、用{@link UserDTO}的数据更新 employee
 * 2、更新界面显示。
 */
class TechnicianInfoUserCallback extends ApiCallback<UserDTO> {
    final TechnicianInfoActivity activity;

    TechnicianInfoUserCallback(TechnicianInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO dto) {
        User data = dto.data;
        activity.employee.setGender(data.getGender());
        activity.employee.setGrade(data.getGrade());
        // The avatar is taken from the server only when the employee has none yet, so an avatar
        // already set is kept.
        if (Strings.isEmpty(activity.employee.getAvatar())) {
            activity.employee.setAvatar(data.getAvatar());
        }

        // Skills are filled in, and loadSkills called, only when the list is null. An empty but
        // non-null list is kept as it is, and loadSkills is not called.
        if (activity.employee.getSkills() == null) {
            activity.employee.setSkills(data.getSkills());
            activity.loadSkills();
        }

        activity.employee.setIntroduction(data.getIntroduction());
        activity.employee.setCity(data.getCity());
        activity.binding.setEmployee(activity.employee);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
