/*
 * Handles paged employee-list responses for TalentSquareFragment by writing its adapter, page and
 * noMoreData fields directly. onFinish stops the swipe-refresh spinner and tells the adapter
 * whether more pages remain.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.EmployeeDTO;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Collections;

class EmployeeListCallback extends ApiCallback<EmployeeDTO> {

    final TalentSquareFragment fragment;

    EmployeeListCallback(TalentSquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmployeeDTO dto) {
        // A missing data object or an empty list ends paging without touching the adapter's rows.
        if (dto.getData() == null || Collections.isEmpty(dto.getData().getEmployee())) {
            fragment.noMoreData = true;
        } else {
            // Page 1 is a fresh load, so the old rows are cleared before the new ones are added.
            if (fragment.page == 1) {
                fragment.adapter.clear();
            }
            fragment.adapter.addAll(dto.getData().getEmployee());
            fragment.adapter.notifyDataSetChanged();
            // A full page of 20 or more rows means another page may follow. Example: 20 rows on
            // page 1 move page to 2, while 12 rows set noMoreData and leave page at 1.
            fragment.noMoreData = dto.getData().getEmployee().size() >= 20 ? false : true;
            if (!fragment.noMoreData) {
                fragment.page++;
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // The context is null once the fragment is detached, so the toast is skipped in that case.
        if (fragment.getContext() != null) {
            ToastHelper.showMessage(fragment.getContext(), message);
        }
    }

    @Override
    public void onFinish() {
        TalentSquareFragment.binding.swContainer.setRefreshing(false);
        fragment.adapter.onFinishLoadMore(fragment.noMoreData);
    }
}
