/*
 * Loads the next page of ongoing demands, passing the id of the item at getItemCount() - 2 as the
 * offset to loadOngoing without clearing the list.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.entity.Demand;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;

class OngoingLoadMoreListener implements LoadMoreListener {
    final RecruitFragment owner;

    OngoingLoadMoreListener(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        Demand last = (Demand) owner.ongoingAdapter.get(owner.ongoingAdapter.getItemCount() - 2);
        owner.loadOngoing(last.getId(), false);
    }
}
