package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.InformDTO;
import cn.lantatix.ui.adapter.InformAdapter;

/**
 * One page of a notification tab. An id of "0" is a first page and replaces the rows; a page of
 * fewer than 20 items ends load-more. loadInforms then adds the empty row or records the tab's
 * newest time.
 */
class NotificationListCallback extends ToastCallback<InformDTO> {
    final NotificationActivity activity;
    final String id;
    final InformAdapter adapter;
    final String type;

    NotificationListCallback(NotificationActivity activity, String id, InformAdapter adapter, String type) {
        this.activity = activity;
        this.id = id;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.binding.srvInform.setRefreshing(false);
    }

    @Override
    public void onSuccess(InformDTO dto) {
        if ("0".equals(id)) {
            adapter.clear();
        }
        adapter.addAll(dto.getData());
        activity.canLoadMore = dto.getData().size() >= 20;
        adapter.onFinishLoadMore(!activity.canLoadMore);
        adapter.notifyDataSetChanged();
        activity.loadInforms(adapter, type);
    }
}
