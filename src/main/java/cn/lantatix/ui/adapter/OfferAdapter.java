/*
 * Lists demands, each row holding a nested job list whose child adapter and tap behaviour depend
 * on the offerType given at construction. Binding an item_offer row builds a new JobOfferAdapter
 * and, except in send mode, attaches a listener that opens OfferDetailActivity. It then fills the
 * child adapter with the demand's jobs and installs it on the row's RecyclerView. A demand with
 * more than three jobs shows three until OfferExpandListener expands it. The adapter's own
 * onCheckChanged does nothing.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemOfferBinding;
import cn.lantatix.entity.Demand;
import cn.lantatix.util.WrappableGridLayoutManager;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

/**
 * 发布需求列表
 */
public class OfferAdapter extends SimpleAdapter implements JobOfferAdapter.OnCheckChangeListener {
    /**
     * offerType (Constants.OFFER_TYPE_RECRUITING, _ONGOING, _FINISH or _SEND) picks the row
     * binding. offerList holds the child adapter of the most recently bound row.
     */
    int offerType;
    JobOfferAdapter offerList;

    public OfferAdapter(Context context, int offerType) {
        super(context);
        onFinishLoadMore(true);
        this.offerType = offerType;
    }

    private void bindConfirmedOffer(ItemOfferBinding binding, Demand demand) {
        offerList = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_ONGOING);
        offerList.setOnChangeListener(new DemandOfferListener(this, demand));
        bindOfferList(binding, demand);
    }

    private void bindOfferingOffer(ItemOfferBinding binding, Demand demand, int position) {
        offerList = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_RECRUITING);
        // Recruiting rows also capture the outer row position, which the listener sends as
        // "offerPosition" next to the job position.
        offerList.setOnChangeListener(new OfferPositionListener(this, demand, position));
        bindOfferList(binding, demand);
    }

    private void bindFinishedOffer(ItemOfferBinding binding, Demand demand) {
        offerList = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_FINISH);
        offerList.setOnChangeListener(new EvaluatedOfferListener(this, demand));
        bindOfferList(binding, demand);
    }

    /**
     * Job selection (SendOfferActivity) gets no change listener: tapping a job row only selects
     * it.
     */
    private void bindSelectableOffer(ItemOfferBinding binding, Demand demand) {
        offerList = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_SEND);
        bindOfferList(binding, demand);
    }

    private void bindOfferList(ItemOfferBinding binding, Demand demand) {
        // Each bind creates a new child adapter, so it starts empty and the addAll below fills it
        // once per bind.
        offerList.hideLoadMore();
        offerList.onFinishLoadMore(true);
        // Example: a demand with 5 jobs shows jobs 0 to 2 when collapsed and all 5 when expanded;
        // with 3 or fewer jobs, all of them show and no toggle listener is set.
        if (demand.getJob().size() > 3) {
            if (binding.getExpanded()) {
                offerList.addAll(demand.getJob());
            } else {
                offerList.addAll(demand.getJob().subList(0, 3));
            }

            // The listener holds this binding and this demand, so a recycled row gets a new
            // listener on every bind.
            binding.expandToggle.setOnClickListener(new OfferExpandListener(this, binding, demand));
        } else {
            offerList.addAll(demand.getJob());
        }
        // A new one-column layout manager and a new adapter are set on every bind, replacing
        // whatever a recycled row held before.
        binding.jobList.setLayoutManager(new WrappableGridLayoutManager(getContext(), 1));
        binding.jobList.setAdapter(offerList);
        offerList.notifyDataSetChanged();
    }

    @Override
    public void onCheckChanged(int position, boolean isChecked) {

    }

    @Override
    protected int getItemLayoutId(int position) {
        // Items implementing LayoutId choose their own layout; every other item uses item_offer.
        return get(position) instanceof LayoutId ? ((LayoutId) get(position)).getItemLayoutId() : R.layout.item_offer;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        super.onBindViewBinding(holder, position);

        // Rows of any other layout get only the base binding and no nested list.
        if (holder.getItemViewType() == R.layout.item_offer) {
            ItemOfferBinding binding = (ItemOfferBinding) holder.getBinding();
            Demand demand = (Demand) get(holder.getAdapterPosition());

            // An offerType outside these four constants leaves offerList unchanged and the nested
            // list unbound.
            switch (offerType) {
                case Constants.OFFER_TYPE_RECRUITING:
                    bindOfferingOffer(binding, demand, position);
                    break;
                case Constants.OFFER_TYPE_ONGOING:
                    bindConfirmedOffer(binding, demand);
                    break;
                case Constants.OFFER_TYPE_FINISH:
                    bindFinishedOffer(binding, demand);
                    break;
                case Constants.OFFER_TYPE_SEND:
                    bindSelectableOffer(binding, demand);
                    break;
            }
        }
    }
}
