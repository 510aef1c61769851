/*
 * Receives the answer to a square request sent by RecruitListFragment.loadJobs and hands it back
 * to that fragment. It reads and writes the fragment's package-level binding, adapter and
 * noMoreData.
 */
package cn.lantatix.ui.job;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.OfferDTO;

import io.galvafen.library.common.ToastHelper;

/**
 * 招聘广场请求回调
 */
class RecruitListCallback extends ApiCallback<OfferDTO> {

    final RecruitListFragment fragment;

    RecruitListCallback(RecruitListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The noMoreData passed on here is the value renderJobs set last. After a failed request it
     * still holds the value from the previous page.
     */
    @Override
    public void onFinish() {
        fragment.binding.refreshView.setRefreshing(false);
        fragment.adapter.onFinishLoadMore(fragment.noMoreData);
        fragment.showEmptyState();
    }

    @Override
    public void onSuccess(OfferDTO result) {
        fragment.renderJobs(result);
    }

    @Override
    public void onFailed(String errorMessage) {
        ToastHelper.showMessage(fragment.getContext(), errorMessage);
    }
}
