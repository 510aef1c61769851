/*
 * Opens the job rating screen from an offer's details when the confirmed-technician list is
 * non-empty, and shows a toast instead when it is empty. It reads recruitDetail directly, so the
 * details must have loaded before the click.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Collections;

class TechniciansInfoClickListener extends OnSingleClickListener {
    final OfferDetailActivity activity;

    TechniciansInfoClickListener(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        if (Collections.isEmpty(activity.recruitDetail.getJobConfirm())) {
            ToastHelper.showMessage(activity, "无技术人员信息");
        } else {
            activity.openJobRating();
        }
    }
}
