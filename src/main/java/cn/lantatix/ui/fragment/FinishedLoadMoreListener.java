/*
 * Loads the next page of finished demands, passing the id of the item at getItemCount() - 2 as the
 * offset to loadFinished without clearing the list.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.entity.Demand;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;

class FinishedLoadMoreListener implements LoadMoreListener {
    final RecruitFragment owner;

    FinishedLoadMoreListener(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        Demand last = (Demand) owner.finishedAdapter.get(owner.finishedAdapter.getItemCount() - 2);
        owner.loadFinished(last.getId(), false);
    }
}
