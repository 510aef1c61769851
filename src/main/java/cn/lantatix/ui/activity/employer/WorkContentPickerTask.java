package cn.lantatix.ui.activity.employer;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * Builds workContentPicker from workContentNames. The order must match activity.workContents,
 * because the selection index is used on both lists.
 */
class WorkContentPickerTask implements Runnable {
    final AddJobActivity activity;
    final ArrayList workContentNames;

    WorkContentPickerTask(AddJobActivity activity, ArrayList workContentNames) {
        this.activity = activity;
        this.workContentNames = workContentNames;
    }

    @Override
    public void run() {
        activity.workContentPicker = new OptionsPickerView<>(activity);
        // 不联动
        activity.workContentPicker.setPicker(workContentNames);
        activity.workContentPicker.setCyclic(false, false, false);
        // 初始位置
        activity.workContentPicker.setSelectOptions(0, 0, 0);
        // 选择结果回调
        activity.workContentPicker.setOnoptionsSelectListener(new WorkContentPickerSelectListener(this));
    }
}
