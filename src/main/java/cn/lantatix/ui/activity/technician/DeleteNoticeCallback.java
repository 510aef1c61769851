package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.adapter.InformAdapter;

/**
 * A technician's notification was deleted; handled like the employer's.
 */
class DeleteNoticeCallback extends DeleteInformCallback {

    DeleteNoticeCallback(NotificationActivity activity, InformAdapter adapter, int position) {
        super(activity, adapter, position);
    }
}
