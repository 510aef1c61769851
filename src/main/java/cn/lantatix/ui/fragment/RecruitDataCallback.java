/*
 * Delivers one page of demands for one OfferAdapter to onDemandsLoaded, with whether the page
 * replaces the list; it stops the refresh spinner in onFinish and shows the server message as a
 * toast on failure.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.DemandDTO;
import cn.lantatix.ui.adapter.OfferAdapter;

import io.galvafen.library.common.ToastHelper;

class RecruitDataCallback extends ApiCallback<BaseDTO> {
    final RecruitFragment owner;
    final OfferAdapter adapter;
    /**
     * True when the page starts at offset 0 and the adapter must be cleared first.
     */
    final boolean refresh;

    RecruitDataCallback(RecruitFragment owner, OfferAdapter adapter, boolean refresh) {
        this.owner = owner;
        this.adapter = adapter;
        this.refresh = refresh;
    }

    @Override
    public void onFinish() {
        owner.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(BaseDTO response) {
        owner.onDemandsLoaded((DemandDTO) response, adapter, refresh);
    }

    @Override
    public void onFailed(String msg) {
        ToastHelper.showMessage(owner.getContext(), msg);
    }
}
