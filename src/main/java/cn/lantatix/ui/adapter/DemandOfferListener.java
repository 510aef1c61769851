/*
 * Job-row callback for ongoing demands: any check change opens OfferDetailActivity with the
 * adapter's offer type, the demand and the tapped job position, and the checked flag is ignored.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;

import cn.lantatix.entity.Demand;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;

class DemandOfferListener implements JobOfferAdapter.OnCheckChangeListener {
    final OfferAdapter adapter;
    final Demand demand;

    DemandOfferListener(OfferAdapter adapter, Demand demand) {
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onCheckChanged(int position, boolean checked) {
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), OfferDetailActivity.class).putExtra("offer_type", this.adapter.offerType).putExtra("demand", this.demand).putExtra("position", position));
    }
}
