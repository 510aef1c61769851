/*
 * Carries one order-list request for OrderFragment: the target adapter, the order type, and the
 * lastOrderId cursor stored as keyword. Success renders into that adapter. Every finish adds the
 * empty placeholder when the list is empty, stops the refresh spinner and hides load more.
 */
package cn.lantatix.ui.job;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.OrderDTO;
import cn.lantatix.enums.OrderType;
import cn.lantatix.ui.adapter.OrderJobsAdapter;

/**
 * 订单列表请求的回调
 */
class OrderCallback extends ApiCallback<OrderDTO> {
    final OrderFragment fragment;
    final OrderJobsAdapter adapter;
    final String keyword;
    final OrderType orderType;

    OrderCallback(OrderFragment fragment, OrderJobsAdapter adapter, String keyword, OrderType orderType) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.keyword = keyword;
        this.orderType = orderType;
    }

    @Override
    public void onFinish() {
        fragment.showEmptyState(adapter);
        fragment.binding.refreshLayout.setRefreshing(false);
        adapter.hideLoadMore();
    }

    @Override
    public void onSuccess(OrderDTO result) {
        fragment.renderOrders(result, adapter, keyword);
        // Only the pending and finished lists are editable, so newly loaded rows get the current
        // edit flag; setEditing picks its adapter from currentTab, not from this callback.
        if (orderType == OrderType.undetermin
                || orderType == OrderType.finish) {
            fragment.setEditing(fragment.editMode);
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        fragment.logger.e("onFailed: " + errorMessage);
    }
}
