package cn.lantatix.ui.activity.employer;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * Builds skillPicker from skillNames. skillNames must keep the same order as activity.skills,
 * because the selection index is used on both lists.
 */
class SkillPickerTask implements Runnable {
    final AddJobActivity activity;
    final ArrayList skillNames;

    SkillPickerTask(AddJobActivity activity, ArrayList skillNames) {
        this.activity = activity;
        this.skillNames = skillNames;
    }

    /**
     * The picker is non-cyclic and starts at the first option.
     */
    @Override
    public void run() {
        activity.skillPicker = new OptionsPickerView<>(activity);
        // 不联动
        activity.skillPicker.setPicker(skillNames);
        activity.skillPicker.setCyclic(false, false, false);
        // 初始位置
        activity.skillPicker.setSelectOptions(0, 0, 0);
        // 选择结果回调
        activity.skillPicker.setOnoptionsSelectListener(new SkillPickerSelectListener(this));
    }
}
