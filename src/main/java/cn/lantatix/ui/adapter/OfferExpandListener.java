/*
 * Expand/collapse toggle for a demand row with more than three jobs. Expanding appends the jobs
 * from index 3 onward to the adapter's child list and sets the row's expanded flag. Collapsing
 * refreshes both adapters and clears the flag.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.databinding.ItemOfferBinding;
import cn.lantatix.entity.Demand;

class OfferExpandListener implements View.OnClickListener {
    final OfferAdapter adapter;
    final ItemOfferBinding binding;
    final Demand demand;

    OfferExpandListener(OfferAdapter adapter, ItemOfferBinding binding, Demand demand) {
        this.adapter = adapter;
        this.binding = binding;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        if (this.binding.getExpanded()) {
            this.adapter.offerList.notifyDataSetChanged();
            this.adapter.notifyDataSetChanged();
            this.binding.setExpanded(false);
        } else {
            // Example: with 5 jobs, subList(3, 5) appends jobs 3 and 4 to the three already shown.
            this.adapter.offerList.addAll(this.demand.getJob().subList(3, this.demand.getJob().size()));
            this.adapter.notifyDataSetChanged();
            this.binding.setExpanded(true);
        }
    }
}
