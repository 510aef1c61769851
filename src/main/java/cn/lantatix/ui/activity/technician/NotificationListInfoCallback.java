package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.adapter.InformAdapter;

/**
 * A page of the technician's notifications; handled like the employer's.
 */
class NotificationListInfoCallback extends NotificationListCallback {

    NotificationListInfoCallback(NotificationActivity activity, String lastId, InformAdapter adapter, String type) {
        super(activity, lastId, adapter, type);
    }
}
