/*
 * Second action row handler for BottomMenuDialog. It calls the menu listener's onSecondAction and
 * then dismisses the sheet.
 */
package cn.lantatix.ui.dialog;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class SecondActionClickListener extends OnSingleClickListener {

    final BottomMenuDialog dialog;

    SecondActionClickListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick(View view) {
        dialog.listener.onSecondAction();
        dialog.dismiss();
    }
}
