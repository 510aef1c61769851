/*
 * Handles a tap on a skill type row: it makes that row the only checked one or toggles it,
 * refreshes the list, then loads the WorkContent rows for that skill from the local database
 * through LitePal and posts them on the EventHub.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.event.WorkContentListEvent;

import io.galvafen.library.core.event.EventHub;

import java.util.List;

import org.litepal.crud.DataSupport;

class FilterTypeClickListener implements View.OnClickListener {
    final FilterTypeAdapter adapter;
    final int position;

    FilterTypeClickListener(FilterTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping a new row clears every check first, so only the tapped row can end up checked;
        // tapping the same row again just toggles it.
        if (adapter.selectedPosition != position) {
            for (int i = 0; i < adapter.size(); i++) {
                adapter.get(i).setCheck(false);
            }
        }

        adapter.get(position).setCheck(!adapter.get(position).isCheck());
        adapter.notifyDataSetChanged();
        // The query and the event run on every tap, whether the row ended checked or unchecked.
        List<WorkContent> contents = DataSupport.where("skillId = ?", adapter.get(position).getTypeId()).find(WorkContent.class);
        EventHub.post(new WorkContentListEvent(contents));
        adapter.selectedPosition = position;
    }
}
