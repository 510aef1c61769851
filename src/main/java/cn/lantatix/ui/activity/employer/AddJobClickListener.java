/*
 * Handles taps on the add-job form of AddJobActivity, dispatching on the tapped view's id. The
 * skill and work-content rows open their pickers, and the salary, priority and remark rows open
 * their presenters. The bottom bar validates the job and posts it on EventHub before closing the
 * screen. All state lives on the activity; this listener only reads it and writes the job's count.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Systems;

import cn.lantatix.ui.event.OfferJobEvent;
import cn.lantatix.ui.event.OfferJobPositionEvent;

/**
 * 点击事件监听器
 */

class AddJobClickListener extends OnSingleClickListener {
    final AddJobActivity activity;

    AddJobClickListener(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // Making the root focusable and giving it focus pulls focus off whatever input field held
        // it before the tapped action runs.
        activity.binding.getRoot().setFocusable(true);
        activity.binding.getRoot().setFocusableInTouchMode(true);
        activity.binding.getRoot().requestFocus();

        switch (view.getId()) {
            // 工作岗位
            case R.id.rl_skill:
                Systems.hideKeyboard(activity);
                activity.skillPicker.show();
                break;
            // 具体工种
            case R.id.rl_work_content:
                Systems.hideKeyboard(activity);
                // 只有选择工作岗位之后才能选择工种
                if (!Strings.isEmpty(activity.job.getSkillId())) {
                    activity.workContentPicker.show();
                } else {
                    ToastHelper.showMessage(activity, "请先选择工作岗位");
                }
                break;
            // 薪酬待遇
            case R.id.rl_salary:
                activity.salaryPresenter.show();
                break;
            // 职位级别
            case R.id.rl_priority:
                activity.priorityPresenter.show();
                break;
            // 特别说明
            case R.id.rl_remark:
                activity.remarksPresenter.show();
                break;
            // 底部操作栏
            case R.id.fl_bottom:
                // Nothing happens unless every field is filled and the job is not a duplicate; in
                // either failing case the screen stays open.
                if (!activity.hasMissingField()) {
                    // The count is copied from the number picker into job before the duplicate
                    // check and the post, so the posted job carries the picker's current value.
                    activity.job.setCount(activity.binding.numberPicker.getNum());
                    if (!activity.hasDuplicateJob()) {
                        // In edit mode the event also carries activity.position; otherwise the
                        // event holds only the job.
                        if (activity.editMode) {
                            EventHub.post(new OfferJobPositionEvent(activity.job, activity.position));
                        } else {
                            EventHub.post(new OfferJobEvent(activity.job));
                        }
                        // The activity closes only after the event is posted.
                        activity.finish();
                    }
                }
                break;
        }
    }
}
