/*
 * Applies a work content chosen in AddJobActivity's picker. It writes the id and name into the job
 * and shows the text in black.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.R;

import com.bigkoo.pickerview.OptionsPickerView;

class WorkContentPickerSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final WorkContentPickerTask task;

    WorkContentPickerSelectListener(WorkContentPickerTask task) {
        this.task = task;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2) {
        //替换工种
        String text = (String) task.workContentNames.get(i);
        // Index i is used on both workContentNames and activity.workContents. Unlike the skill
        // listener, there is no equality check, so every pick overwrites the job.
        task.activity.job.setWorkContentId(task.activity.workContents.get(i).getWorkContentId());
        task.activity.job.setWorkContentName(task.activity.workContents.get(i).getName());
        task.activity.binding.tvWorkContent.setText(text);
        task.activity.binding.tvWorkContent.setTextColor(task.activity.getResources().getColor(R.color.text_black));
    }
}
