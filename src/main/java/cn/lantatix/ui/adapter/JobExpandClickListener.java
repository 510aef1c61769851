/*
 * Toggles a job card's expanded state, which the binding's expanded flag records. Expanding
 * appends the jobs from index 3 onward to the nested JobOfferAdapter and refreshes the outer
 * adapter.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.databinding.ItemOfferBinding;
import cn.lantatix.entity.Demand;

class JobExpandClickListener implements View.OnClickListener {
    final EmployerInfoAdapter owner;
    final ItemOfferBinding binding;
    final JobOfferAdapter jobAdapter;
    final Demand demand;

    JobExpandClickListener(EmployerInfoAdapter owner, ItemOfferBinding binding, JobOfferAdapter jobAdapter, Demand demand) {
        this.owner = owner;
        this.binding = binding;
        this.jobAdapter = jobAdapter;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        if (binding.getExpanded()) {
            // Collapsing removes nothing from jobAdapter; it refreshes both adapters and clears
            // the flag.
            jobAdapter.notifyDataSetChanged();
            owner.notifyDataSetChanged();
            binding.setExpanded(false);
        } else {
            // subList(3, size) throws if the demand has fewer than three jobs; with exactly three
            // it appends nothing.
            jobAdapter.addAll(demand.getJob().subList(3,demand.getJob().size()));
            owner.notifyDataSetChanged();
            binding.setExpanded(true);
        }
    }
}
