/*
 * Shows the offer screen's confirmation dialog when the bound view is clicked; the dialog itself
 * is held by OfferDetailActivity in confirmDialog.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class OfferDialogClickListener extends OnSingleClickListener {
    final OfferDetailActivity activity;

    OfferDialogClickListener(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.confirmDialog.show();
    }
}
