/*
 * Opens the attendance screen for an offer, but only once the recruitment details have loaded and
 * list at least one confirmed technician; otherwise it shows a toast.
 */
package cn.lantatix.ui.activity.employer;

import android.content.Intent;
import android.view.View;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Collections;

class OfferSignInClickListener extends OnSingleClickListener {
    final OfferDetailActivity activity;

    OfferSignInClickListener(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        if (activity.recruitDetail != null &&
                !Collections.isEmpty(activity.recruitDetail.getJobConfirm())) {
            activity.logger.d("recruit_detail:" + activity.recruitDetail.toString());
            // The "from", "to" and "jobId" extras are the keys SignInActivity reads to build its
            // one-tab-per-day range, so renaming them here means renaming them there too.
            activity.startActivity(new Intent(activity, SignInActivity.class)
                    .putExtra("from", activity.recruitDetail.getFrom())
                    .putExtra("to", activity.recruitDetail.getTo())
                    .putExtra("jobId", activity.jobId));
        } else {
            ToastHelper.showMessage(activity.getBaseContext(), "没有技术人员");
        }
    }
}
