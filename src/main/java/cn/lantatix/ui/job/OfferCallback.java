/*
 * Receives a page of recommended jobs for RecommendFragment and writes straight into its binding,
 * adapter and noMoreData. A non-empty page goes to renderOffers, while a missing or empty page
 * marks the end of paging.
 */
package cn.lantatix.ui.job;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.OfferDTO;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Collections;

/**
 * 推荐岗位请求回调
 */
class OfferCallback extends ApiCallback<OfferDTO> {

    final RecommendFragment fragment;

    OfferCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.binding.refreshLayout.setRefreshing(false);
        // noMoreData, set here in onSuccess or in renderOffers, decides whether the adapter keeps
        // offering load more.
        fragment.adapter.onFinishLoadMore(fragment.noMoreData);
        fragment.showEmptyState();
    }

    @Override
    public void onSuccess(OfferDTO result) {
        if (result.getData() != null && !Collections.isEmpty(result.getData().getJobs())) {
            fragment.renderOffers(result);
        } else {
            fragment.noMoreData = true;
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        ToastHelper.showMessage(fragment.getContext(), errorMessage);
    }
}
