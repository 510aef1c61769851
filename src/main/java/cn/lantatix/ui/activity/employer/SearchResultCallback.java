/*
 * Passes search results to SearchActivity and hides the loading dialog when the request ends.
 * Failures are logged and shown as a toast.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class SearchResultCallback extends ToastCallback {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    public void showResult(BaseDTO dto) {
        activity.showResult(dto);
    }

    @Override
    public void onSuccess(Object o) {
        // Because the callback is raw, the reply arrives as Object and is cast here; a non-BaseDTO
        // reply would throw ClassCastException.
        showResult((BaseDTO) o);
    }

    @Override
    public void onFailed(String errorMessage) {
        activity.logger.e("onFailed:" + errorMessage);
        ToastHelper.showMessage(activity, errorMessage);
    }
}
