/*
 * Job-row callback for finished demands: it opens OfferDetailActivity with the offer type, demand
 * and position, and also passes the callback's boolean as "is_evaluated"; that extra is its only
 * difference from DemandOfferListener.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;

import cn.lantatix.entity.Demand;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;

class EvaluatedOfferListener implements JobOfferAdapter.OnCheckChangeListener {
    final OfferAdapter adapter;
    final Demand demand;

    EvaluatedOfferListener(OfferAdapter adapter, Demand demand) {
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onCheckChanged(int position, boolean isEvaluated) {
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), OfferDetailActivity.class).putExtra("offer_type", this.adapter.offerType).putExtra("demand", this.demand).putExtra("is_evaluated", isEvaluated).putExtra("position", position));
    }
}
