package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * Event with no payload. Only its type carries meaning to subscribers.
 */
public class EmptyEvent implements Event {
}
