package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.ui.activity.register.TechnicalTypeActivity;

import java.util.List;

class SkillSelectAddClickListener implements View.OnClickListener {

    final SkillSelectAdapter adapter;

    final int position;

    SkillSelectAddClickListener(SkillSelectAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes the current list size and the tapped position. Selected ids are sent as "select"
        // only when they have been set.
        List skills = adapter.getData();
        Intent intent = new Intent(adapter.context, TechnicalTypeActivity.class)
                .putExtra("SKILL_SELECT_PARAMS_COUNT", skills.size())
                .putExtra("SKILL_SELECT_PARAMS_POSITION", position);
        if (adapter.selectedIds != null)
            intent.putExtra("select", adapter.selectedIds);
        adapter.context.startActivity(intent);
    }
}
