/*
 * Routes taps on the experience page's rows. The name, duty and description rows each open their
 * own edit page, passing the current experience under the EXPERIENCE extra. The time row opens the
 * activity's date picker instead.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

/**
 * 经历各项的点击：跳转编辑页或弹出时间选择
 */
class EditExperienceClickListener extends OnSingleClickListener {
    final EditExperienceActivity activity;

    EditExperienceClickListener(EditExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.lly_name:
                // Request codes 0 for name, 1 for duty and 2 for description identify which page
                // returned in onActivityResult, so changing one means matching the activity's
                // result handling.
                activity.startActivityForResult(new Intent(activity, EditProjectNameActivity.class)
                        .putExtra("EXPERIENCE", activity.experience), 0);
                break;
            case R.id.lly_time:
                activity.datePicker.show();
                break;
            case R.id.lly_duty:
                activity.startActivityForResult(new Intent(activity, EditDutyActivity.class)
                        .putExtra("EXPERIENCE", activity.experience), 1);
                break;
            case R.id.lly_description:
                activity.startActivityForResult(new Intent(activity, EditDescriptionActivity.class)
                        .putExtra("EXPERIENCE", activity.experience), 2);
                break;
        }
    }
}
