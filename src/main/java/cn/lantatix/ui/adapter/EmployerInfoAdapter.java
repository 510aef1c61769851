package cn.lantatix.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemEmployerInfoHeaderBinding;
import cn.lantatix.databinding.ItemOfferBinding;
import cn.lantatix.entity.Demand;
import cn.lantatix.entity.EmployerDetail;
import cn.lantatix.enums.OfferJobType;
import cn.lantatix.util.WrappableGridLayoutManager;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

/**
 * Position 0 holds the employer header (an EmployerDetail.Detail). Every later position holds a
 * Demand, and each Demand row has its own nested job list.
 */
public class EmployerInfoAdapter extends SimpleAdapter {
    private JobOfferAdapter allJobsAdapter;
    private JobOfferAdapter ongoingAdapter;
    private JobOfferAdapter finishedAdapter;
    /**
     * Values 1, 2 and 3 select the all, ongoing and finished job adapters. TabSelectListener
     * changes this value, and any other value binds no jobs.
     */
    int tabType = 1;
    OnJobTypeChangeListener listener;
    private String jobId;
    private boolean compact = false;

    public interface OnJobTypeChangeListener {
        void onJobTypeChanged(OfferJobType type);
    }


    public EmployerInfoAdapter(Context context, OnJobTypeChangeListener listener, String jobId, boolean compact) {
        super(context);
        this.listener = listener;
        this.jobId = jobId;
        this.compact = compact;
    }

    private void setupTabs(ItemEmployerInfoHeaderBinding binding) {
        binding.tabBar.setTabBarChangeListener(new TabSelectListener(this));
    }

    private void setupList(ItemOfferBinding binding) {
        // New adapters replace the fields on every item bind. Only the all-jobs adapter receives
        // jobId.
        allJobsAdapter = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_RECRUITING, jobId);
        ongoingAdapter = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_ONGOING);
        finishedAdapter = new JobOfferAdapter(getContext(), Constants.OFFER_TYPE_FINISH);
        binding.jobList.setLayoutManager(new WrappableGridLayoutManager(getContext(), 1));
        binding.jobList.setAdapter(allJobsAdapter);
    }

    /**
     * With more than three jobs, only the first three are shown unless the row is expanded. For
     * example, 5 jobs collapsed shows 3. The expand toggle is wired only in that case.
     */
    public void bindJobs(Demand demand,JobOfferAdapter jobAdapter, ItemOfferBinding binding) {
        // More than three jobs: show the first three until the list is expanded
        if (demand.getJob().size() > 3) {
            if (binding.getExpanded()) {
                jobAdapter.addAll(demand.getJob());
            } else {
                jobAdapter.addAll(demand.getJob().subList(0,3));
            }

            binding.expandToggle.setOnClickListener(new JobExpandClickListener(this,binding,jobAdapter,demand));
        } else {
            jobAdapter.addAll(demand.getJob());
        }

        // The nested list holds a fixed set of jobs, so load-more is marked finished and hidden.
        jobAdapter.notifyDataSetChanged();
        jobAdapter.onFinishLoadMore(true);
        jobAdapter.hideLoadMore();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // viewType is used here as an index into the items. Unless the item supplies its own
        // LayoutId, 0 gives the header layout and anything else gives item_offer.
        return get(viewType) instanceof LayoutId ? ((LayoutId) get(viewType)).getItemLayoutId()
                : viewType == 0 ?
                R.layout.item_employer_info_header : R.layout.item_offer;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == R.layout.item_employer_info_header) {
            ItemEmployerInfoHeaderBinding binding = (ItemEmployerInfoHeaderBinding) viewHolder.getBinding();
            binding.setDetail((EmployerDetail.Detail) get(0));
            // Grade is a string parsed as a float and halved, so "7" gives 3.5
            // stars. A non-numeric grade throws NumberFormatException.
            binding.ratingGrade.setRating(Float.parseFloat(((EmployerDetail.Detail) get(0)).getGrade()) / 2f);
            setupTabs(binding);
            if (compact) {
                binding.llRecruit.setVisibility(View.GONE);
            }

            binding.tvCompanyProfile.setOnClickListener(new CompanyProfileClickListener(this));
        }

        if (viewHolder.getItemViewType() == R.layout.item_offer) {
            ItemOfferBinding binding = (ItemOfferBinding) viewHolder.getBinding();
            // The Demand is read at the holder's current adapter position, not the position
            // argument.
            Demand demand = (Demand) get(viewHolder.getAdapterPosition());
            setupList(binding);
            switch (tabType) {
                case 1:
                    binding.jobList.setAdapter(allJobsAdapter);
                    bindJobs(demand,allJobsAdapter, binding);
                    break;
                case 2:
                    binding.jobList.setAdapter(ongoingAdapter);
                    bindJobs(demand,ongoingAdapter, binding);
                    break;
                case 3:
                    binding.jobList.setAdapter(finishedAdapter);
                    bindJobs(demand,finishedAdapter, binding);
                    break;

            }
        }
    }

}
