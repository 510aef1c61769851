/*
 * Loads the next recruiting page, passing the id of the item at getItemCount() - 2 as the offset
 * to loadRecruiting without clearing the list.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.entity.Demand;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;

class RecruitLoadMoreListener implements LoadMoreListener {
    final RecruitFragment owner;

    RecruitLoadMoreListener(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        Demand last = (Demand) owner.recruitAdapter.get(owner.recruitAdapter.getItemCount() - 2);
        owner.loadRecruiting(last.getId(), false);
    }
}
