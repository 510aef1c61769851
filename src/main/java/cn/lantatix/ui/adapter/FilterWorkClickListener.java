/*
 * Handles a tap on a work content row. A different row clears every check before the tapped one is
 * toggled, so the new row becomes the only checked one, while tapping the same row again switches
 * it off and on.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

class FilterWorkClickListener implements View.OnClickListener {
    final FilterWorkAdapter adapter;
    final int position;

    FilterWorkClickListener(FilterWorkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition != position) {
            for (int i = 0; i < adapter.size(); i++) {
                adapter.get(i).setCheck(false);
            }
        }

        // The conditional is a plain negation of the current flag.
        adapter.get(position).setCheck(!adapter.get(position).isCheck() ? true : false);
        adapter.notifyDataSetChanged();
        adapter.selectedPosition = position;
    }
}
