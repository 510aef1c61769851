package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.adapter.InformAdapter;

/**
 * A technician's notification was marked read; handled like the employer's.
 */
class MarkNoticeReadCallback extends MarkInformReadCallback {

    MarkNoticeReadCallback(NotificationActivity activity, InformAdapter adapter, int position) {
        super(activity, adapter, position);
    }
}
