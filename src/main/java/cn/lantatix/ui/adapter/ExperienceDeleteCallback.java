/*
 * Handles the response to the experience delete request: on completion it hides the loading
 * indicator, on success it removes the row at the adapter's deletePosition, refreshes the list and
 * tells the listener, and on error it logs the message and shows it as a toast.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class ExperienceDeleteCallback extends ApiCallback<BaseDTO> {
    final ExperienceAdapter adapter;

    ExperienceDeleteCallback(ExperienceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        // Uses deletePosition as it stands when the response arrives, not as it was when the
        // request was sent.
        adapter.remove(adapter.deletePosition);
        adapter.notifyDataSetChanged();
        adapter.listener.onDeleteSucceeded(adapter);
    }

    @Override
    public void onError(String e) {
        adapter.logger.e("message:" + e);
        ToastHelper.showMessage(adapter.getContext(), e);
    }
}
