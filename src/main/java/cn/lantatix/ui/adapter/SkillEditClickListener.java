/*
 * Opens TechnicalTypeActivity in edit mode for the skill at the captured position. It passes that
 * position, the size of the adapter's data list, the skill itself and, when present, the adapter's
 * selected ids.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.TechType;
import cn.lantatix.ui.activity.register.TechnicalTypeActivity;

import java.util.ArrayList;

class SkillEditClickListener  implements View.OnClickListener {
    final SkillSelectAdapter adapter;

    final int position;

    SkillEditClickListener(SkillSelectAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the adapter's data list to be an ArrayList, and the item at the
        // position to be a TechType.
        ArrayList skills = (ArrayList) adapter.getData();
        TechType skill = (TechType) adapter.get(position);
        Intent intent = new Intent(adapter.context, TechnicalTypeActivity.class).putExtra("IS_EDIT", true)
                .putExtra("SKILL_SELECT_PARAMS_POSITION", position)
                .putExtra("SKILL_SELECT_PARAMS_COUNT", skills.size())
                .putExtra("SKILL_SELECT_PARAMS_SKILL", skill);
        // The selected ids are attached only when they have been set; otherwise the extra is left
        // out.
        if (adapter.selectedIds != null)
            intent.putExtra("select", adapter.selectedIds);
        adapter.context.startActivity(intent);
    }
}
