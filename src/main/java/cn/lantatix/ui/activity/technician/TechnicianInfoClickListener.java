/*
 * Dispatches taps on the technician info page: back, sending an offer, chat, the confirmation
 * page, the resume and the offer detail. Pages started here receive the employee's id as userId or
 * EMPLOYEE_ID.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.ConfirmActivity;
import cn.lantatix.ui.activity.employer.SendOfferActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

/**
 * 跳转
 */
class TechnicianInfoClickListener extends OnSingleClickListener {
    final TechnicianInfoActivity activity;

    TechnicianInfoClickListener(TechnicianInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                activity.onBackPressed();
                break;
            case R.id.tv_send_invitation:
                activity.startActivity(new Intent(activity, SendOfferActivity.class).putExtra("userId", activity.employee.getId()));
                break;
            // The message button and the confirmation-message button both lead to the same
            // openChat call.
            case R.id.tv_send_message:
                activity.openChat();
                break;
            // confirmInfo is built only by TechnicianRecruitCallback for a recruit whose status is
            // recruiting, so in any other case this tap does nothing.
            case R.id.tv_confirm:
                //如果不显示添加确认书，不用跳转
                if(activity.confirmInfo != null) {
                    activity.startActivity(new Intent(activity, ConfirmActivity.class).putExtra("userId", activity.employee.getId())
                        .putExtra("confirmInfo", activity.confirmInfo));
                }
                break;
            case R.id.tv_confirm_message:
                activity.openChat();
                break;
            // Besides the id, the resume page receives the employee's name and gender under the
            // STATUS_PARAMS keys.
            case R.id.tv_resume:
                activity.startActivity(new Intent(activity, ResumeActivity.class)
                        .putExtra("EMPLOYEE_ID", activity.employee.getId())
                        .putExtra("STATUS_PARAMS_NAME", activity.employee.getName())
                        .putExtra("STATUS_PARAMS_GENDER", activity.employee.getGender())
                );
                break;
            case R.id.rl_project:
                activity.openOfferDetail();
                break;
        }
    }
}
