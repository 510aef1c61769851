/*
 * Job-row callback for recruiting demands: it opens OfferDetailActivity with the offer type, the
 * demand, the outer row position captured at bind time as "offerPosition" and the tapped job
 * position as "position"; the checked flag is unused.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;

import cn.lantatix.entity.Demand;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;

class OfferPositionListener implements JobOfferAdapter.OnCheckChangeListener {
    final OfferAdapter adapter;
    final Demand demand;
    final int offerPosition;

    OfferPositionListener(OfferAdapter adapter, Demand demand, int offerPosition) {
        this.adapter = adapter;
        this.demand = demand;
        this.offerPosition = offerPosition;
    }

    @Override
    public void onCheckChanged(int position, boolean checked) {
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), OfferDetailActivity.class).putExtra("offer_type", this.adapter.offerType).putExtra("demand", this.demand).putExtra("offerPosition", this.offerPosition).putExtra("position", position));
    }
}
