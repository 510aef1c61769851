/*
 * Applies a skill chosen in AddJobActivity's skill picker. When the skill changes, it updates the
 * job, reloads the work contents and updates the label. Any work content already chosen is
 * cleared.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.R;

import com.bigkoo.pickerview.OptionsPickerView;

import io.galvafen.library.util.Strings;

class SkillPickerSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final SkillPickerTask task;

    SkillPickerSelectListener(SkillPickerTask task) {
        this.task = task;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2) {
        //替换工种
        String text = (String) task.skillNames.get(i);
        // Index i is used on both skillNames and activity.skills, so they must be in the same
        // order. Picking the skill that is already set does nothing, and the chosen work content
        // stays.
        if (!Strings.isEquals(task.activity.job.getSkillId(), task.activity.skills.get(i).getTypeId())) {
            task.activity.job.setSkillId(task.activity.skills.get(i).getTypeId());
            task.activity.job.setSkillName(task.activity.skills.get(i).getName());
            //预加载工种数据
            task.activity.loadWorkContents();
            task.activity.binding.tvSkill.setText(text);
            task.activity.binding.tvSkill.setTextColor(task.activity.getResources().getColor(R.color.text_black));
            //如果已选工种时，工作岗位发生改变，清除工种设置
            if (!Strings.isEmpty(task.activity.job.getWorkContentId())) {
                // A work content belongs to the old skill, so its id is cleared and its label goes
                // back to the "请选择" hint colour. The work content name is left untouched.
                task.activity.job.setWorkContentId("");
                // 这里重置为初始状态
                task.activity.binding.tvWorkContent.setText("请选择");
                task.activity.binding.tvWorkContent.setTextColor(task.activity.getResources().getColor(R.color.hintColor));
            }
        }
    }
}
