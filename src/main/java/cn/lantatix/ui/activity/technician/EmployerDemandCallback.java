/*
 * Loads an employer's demand list for EmployerInfoActivity. Success appends the returned demands,
 * and a failure is only logged with no toast. Finishing hides the loading dialog and calls
 * showEmptyPlaceholder.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.DemandDTO;

import io.galvafen.library.common.LoadingHelper;

class EmployerDemandCallback extends ApiCallback<DemandDTO> {
    final EmployerInfoActivity activity;

    EmployerDemandCallback(EmployerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
        activity.showEmptyPlaceholder();
    }

    @Override
    public void onSuccess(DemandDTO dto) {
        activity.appendDemands(dto);
    }

    @Override
    public void onFailed(String message) {
        activity.logger.e("onFailed: " + message);
    }
}
