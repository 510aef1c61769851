package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.ui.adapter.InformAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;

import io.galvafen.library.common.LoadingHelper;

/**
 * The notification at position was deleted on the server: its row goes (the empty row shows when
 * none is left) and the unread counts are reloaded.
 */
class DeleteInformCallback extends ToastCallback<BaseDTO> {
    final NotificationActivity activity;
    final InformAdapter adapter;
    final int position;

    DeleteInformCallback(NotificationActivity activity, InformAdapter adapter, int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        adapter.remove(position);
        if (adapter.isEmpty()) {
            adapter.add(new EmptyViewModel("暂无通知"));
            adapter.onFinishLoadMore(true);
        }
        adapter.notifyDataSetChanged();
        activity.refreshTabCounts();
    }
}
