/*
 * Reports the position captured at bind time to the dialog adapter's listener, and does nothing
 * when that listener is null.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

class ProjectItemClickListener implements View.OnClickListener {
    final ProjectDialogAdapter adapter;
    final int position;

    ProjectItemClickListener(ProjectDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
