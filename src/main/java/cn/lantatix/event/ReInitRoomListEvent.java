/*
 * An empty Event type whose class is the whole message to subscribers.
 */
package cn.lantatix.event;

import io.galvafen.library.core.event.Event;

public class ReInitRoomListEvent implements Event {
}
