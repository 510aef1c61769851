/*
 * Shows job rows in one of two layouts chosen at construction: item_recommend when recommend is
 * true and item_recruitment otherwise, unless the item supplies its own layout through LayoutId.
 * Both bindings format the creation time and attach a click listener that opens
 * RecruitDetailActivity. The recruitment layout also loads the item's avatar, with
 * ic_default_header as the placeholder.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemRecommendBinding;
import cn.lantatix.databinding.ItemRecruitmentBinding;
import cn.lantatix.entity.RecommendJobs;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ImageBindings;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

public class RecommendJobsAdapter extends SimpleAdapter {

    private boolean recommend = false;

    public RecommendJobsAdapter(Context context,boolean isRecommend) {
        super(context);
        this.recommend = isRecommend;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Example: a RecommendJobs.Jobs item in an adapter built with isRecommend false gets
        // item_recruitment. A LayoutId item keeps its own layout and matches neither branch below,
        // so it is not bound here.
        return (get(position) instanceof LayoutId) ? ((LayoutId) get(position)).getItemLayoutId() :
                recommend ? R.layout.item_recommend : R.layout.item_recruitment;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_recommend) {
            // Items in either job layout must be RecommendJobs.Jobs for this cast to succeed.
            RecommendJobs.Jobs jobs = (RecommendJobs.Jobs) get(holder.getAdapterPosition());
            ItemRecommendBinding binding = (ItemRecommendBinding) holder.getBinding();
            binding.timeLabel.setText(AppUtils.formatIsoTime(jobs.getCreatedAt()));
            binding.recruitLayout.setOnClickListener(new RecommendJobClickListener(this, position));
        }
        if(holder.getItemViewType() == R.layout.item_recruitment){
            ItemRecruitmentBinding binding = (ItemRecruitmentBinding) holder.getBinding();
            RecommendJobs.Jobs jobs = (RecommendJobs.Jobs) get(holder.getAdapterPosition());
            binding.timeLabel.setText(AppUtils.formatIsoTime(jobs.getCreatedAt()));
            ImageBindings.loadImageWithPlaceholder(getContext(), binding.avatar, jobs.getAvatar(), getContext().getResources().getDrawable(R.drawable.ic_default_header));
            binding.recruitLayout.setOnClickListener(new RecruitmentJobClickListener(this, position));
        }
    }
}
