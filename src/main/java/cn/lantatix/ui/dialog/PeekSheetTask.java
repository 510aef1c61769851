/*
 * Posted by BottomMenuDialog to adjust its bottom sheet after showing. It makes the sheet's
 * container transparent, then either expands it, or for a non-zero peek height flips it between
 * expanded and collapsed and applies that height.
 */
package cn.lantatix.ui.dialog;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import cn.lantatix.R;

class PeekSheetTask implements Runnable {
    final BottomMenuDialog dialog;
    final View sheetView;
    final int peekHeight;

    PeekSheetTask(BottomMenuDialog dialog, View sheetView, int peekHeight) {
        this.dialog = dialog;
        this.sheetView = sheetView;
        this.peekHeight = peekHeight;
    }

    @Override
    public void run() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
        sheetView.setBackgroundColor(dialog.getContext().getResources().getColor(R.color.transparent));
        // BottomMenuDialog.show passes 0, so from there the sheet always opens fully expanded.
        if (peekHeight == 0) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            else
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(peekHeight);
            dialog.binding.getRoot().requestLayout();
        }
    }
}
