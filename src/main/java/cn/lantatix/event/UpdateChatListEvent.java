/*
 * A data-free Event; subscribers match on this class and receive no payload.
 */
package cn.lantatix.event;

import io.galvafen.library.core.event.Event;

public class UpdateChatListEvent implements Event {
}
