/*
 * Connects OfferDetailAdapter's evaluate action to OfferDetailActivity: each onEvaluate call opens
 * the job rating screen.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.ui.adapter.OfferDetailAdapter;

class OfferDetailRefreshListener implements OfferDetailAdapter.EvaluateListener {
    final OfferDetailActivity activity;

    OfferDetailRefreshListener(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvaluate() {
        activity.openJobRating();
    }
}
