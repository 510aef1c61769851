/*
 * Passes a click on to the owning ExperienceAdapter's action listener as a delete request and
 * keeps no state of its own.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final ExperienceAdapter adapter;

    DeleteConfirmClickListener(ExperienceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDeleteRequested();
    }
}
