/*
 * Handles the server reply to a batch order delete started by OrderFragment. On success it removes
 * each row marked selected from the given adapter. On failure it shows the server message. At
 * finish it adds the empty placeholder if no rows remain and closes the loading dialog opened
 * before the request.
 */
package cn.lantatix.ui.job;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.entity.Order;
import cn.lantatix.ui.adapter.OrderJobsAdapter;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 被选中的订单删除的回调
 */
class DeleteCallback extends ApiCallback<BaseDTO> {
    final OrderFragment fragment;
    final OrderJobsAdapter adapter;

    DeleteCallback(OrderFragment fragment, OrderJobsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
        fragment.showEmptyState(adapter);
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO result) {
        // 删除选中的模型
        for( int i = adapter.size() - 1; i >= 0; --i ) {
            // The loop runs from the end so that removing a row does not shift the rows still to
            // be checked. With rows 0 to 3 and rows 1 and 3 selected, row 3 is removed first and
            // row 1 stays at index 1.
            Order.Jobs jobs = (Order.Jobs) adapter.get(i);
            if( jobs.getIsSelected() ) {
                adapter.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        // getActivity() returns null once the fragment is detached, which can happen before the
        // reply arrives; the toast is skipped then.
        if( fragment.getActivity() != null ) {
            ToastHelper.showMessage(fragment.getActivity(), errorMessage);
        }
    }
}
