/*
 * Handles a tap on an experience row's delete icon: it records that row's position in the adapter,
 * then shows the confirm dialog.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.ui.dialog.ConfirmDialog;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class DeleteRequestClickListener extends OnSingleClickListener {
    final ExperienceAdapter adapter;
    final int position;
    final ConfirmDialog deleteDialog;

    DeleteRequestClickListener(ExperienceAdapter adapter, int position, ConfirmDialog deleteDialog) {
        this.adapter = adapter;
        this.position = position;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public void onSingleClick(View v) {
        // Set before the dialog opens because the dialog was built with the adapter as its confirm
        // listener, and onConfirm deletes whatever deletePosition holds.
        adapter.deletePosition = position;
        deleteDialog.show();
    }
}
