/*
 * Opens the experience editing screen for one row, passing that row's Experience item under the
 * extra EXPERIENCE.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.Experience;
import cn.lantatix.ui.activity.technician.EditExperienceActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class EditExperienceClickListener extends OnSingleClickListener {
    final ExperienceAdapter adapter;
    /**
     * Fixed when the listener is made at bind time; the item itself is read from the adapter only
     * when the tap happens.
     */
    final int position;

    EditExperienceClickListener(ExperienceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        Intent intent = new Intent(adapter.getContext(), EditExperienceActivity.class)
                .putExtra("EXPERIENCE", adapter.get(position));
        adapter.getContext().startActivity(intent);
    }
}
