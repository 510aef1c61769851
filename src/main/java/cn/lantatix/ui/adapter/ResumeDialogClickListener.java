/*
 * Shows the resume adapter's experienceDialog, which exists only after setExperienceDialogListener
 * has run. ResumeAdapter attaches this listener to the add-picture button.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class ResumeDialogClickListener extends OnSingleClickListener {
    final ResumeAdapter adapter;

    ResumeDialogClickListener(ResumeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSingleClick(View v) {
        adapter.experienceDialog.show();
    }
}
