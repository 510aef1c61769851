package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.entity.Inform;
import cn.lantatix.ui.adapter.InformAdapter;

/**
 * The notification at position was marked read on the server: the row shows it and the unread
 * counts are reloaded.
 */
class MarkInformReadCallback extends ToastCallback<BaseDTO> {
    final NotificationActivity activity;
    final InformAdapter adapter;
    final int position;

    MarkInformReadCallback(NotificationActivity activity, InformAdapter adapter, int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        ((Inform) adapter.get(position)).setRead("1");
        adapter.notifyItemChanged(position);
        activity.refreshTabCounts();
    }
}
