/*
 * Handles one page of notifications for the employer notification screen: the first page replaces
 * the list, later pages append, and the page size decides whether load-more stays on. It writes
 * straight into the activity's adapter, hasMore flag and refresh layout.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.InformDTO;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;

class EmployerNotificationLoadCallback extends ApiCallback<InformDTO> {
    final EmployerNotificationActivity activity;
    final String pageNum;

    EmployerNotificationLoadCallback(EmployerNotificationActivity activity, String pageNum) {
        this.activity = activity;
        this.pageNum = pageNum;
    }

    @Override
    public void onFinish() {
        // Stops the pull-to-refresh spinner and lets the activity decide from the adapter whether
        // to show its empty placeholder.
        activity.showEmptyPlaceholder(activity.adapter);
        activity.binding.srvInform.setRefreshing(false);
    }

    @Override
    public void onSuccess(InformDTO response) {
        // Page "0" is a refresh, so old rows are dropped before the new ones are added.
        if (Strings.isEquals(pageNum, "0")) {
            activity.adapter.clear();
        }
        activity.adapter.addAll(response.getData());
        // An empty page ends paging and returns before notifyDataSetChanged is reached.
        if (Collections.isEmpty(response.getData())) {
            activity.hasMore = false;
            activity.adapter.onFinishLoadMore(true);
            activity.adapter.hideLoadMore();
            return;
        }
        // Fewer than 20 items marks the last page; for example 12 items set hasMore false and hide
        // load-more, while 20 keep it on.
        if (response.getData().size() < 20) {
            activity.hasMore = false;
            activity.adapter.onFinishLoadMore(true);
            activity.adapter.hideLoadMore();
        } else {
            activity.hasMore = true;
            activity.adapter.enableLoadMore();
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
