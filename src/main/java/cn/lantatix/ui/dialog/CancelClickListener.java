/*
 * Cancel row handler for BottomMenuDialog. It only dismisses the sheet, so neither
 * BottomMenuListener action is called.
 */
package cn.lantatix.ui.dialog;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class CancelClickListener extends OnSingleClickListener {

    final BottomMenuDialog dialog;

    CancelClickListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick(View view) {
        dialog.dismiss();
    }
}
