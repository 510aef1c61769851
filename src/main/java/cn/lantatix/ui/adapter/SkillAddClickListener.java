/*
 * Opens TechnicalTypeActivity to add a skill, passing how many items the data holds and the tapped
 * position, which is the last row. The selected skills array goes under "select" only when
 * setSelectedSkills has supplied a non-null array.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.TechType;
import cn.lantatix.ui.activity.register.TechnicalTypeActivity;

import java.util.List;

class SkillAddClickListener implements View.OnClickListener {
    final TechTypeAdapter adapter;
    final int position;

    SkillAddClickListener(TechTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List<TechType> list = adapter.getData();
        Intent intent =
                new Intent(adapter.context, TechnicalTypeActivity.class).putExtra("SKILL_SELECT_PARAMS_COUNT", list.size()).putExtra("SKILL_SELECT_PARAMS_POSITION", position);
        if (adapter.selectedSkills != null) {
            intent.putExtra("select", adapter.selectedSkills);
        }
        adapter.context.startActivity(intent);
    }
}
