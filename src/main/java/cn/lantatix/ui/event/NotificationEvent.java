package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * <pre>
 *     desc   : 我的通知事件
 * </pre>
 */
public class NotificationEvent implements Event {


}
