/*
 * A marker Event with no fields; posting it carries nothing beyond its type.
 */
package cn.lantatix.event;

import io.galvafen.library.core.event.Event;

public class OpenIMSuccessEvent implements Event {
}
