/*
 * Opens TechnicalTypeActivity to edit the tapped tech type. It passes IS_EDIT true, the bind-time
 * position, the TechType item itself and the size of the data list, plus the selected skills array
 * when one is set. getData must return an ArrayList for the cast to succeed.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.TechType;
import cn.lantatix.ui.activity.register.TechnicalTypeActivity;

import java.util.ArrayList;

class TechTypeItemClickListener implements View.OnClickListener {

    final TechTypeAdapter adapter;
    final int position;

    TechTypeItemClickListener(TechTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<TechType> list = (ArrayList<TechType>) adapter.getData();
        TechType type = adapter.get(position);
        Intent intent = new Intent(adapter.context, TechnicalTypeActivity.class)
                .putExtra("IS_EDIT", true).putExtra("SKILL_SELECT_PARAMS_POSITION", position)
                .putExtra("SKILL_SELECT_PARAMS_SKILL", type)
                .putExtra("SKILL_SELECT_PARAMS_COUNT", list.size());
        if (adapter.selectedSkills != null) {
            intent.putExtra("select", adapter.selectedSkills);
        }
        adapter.context.startActivity(intent);
    }
}
