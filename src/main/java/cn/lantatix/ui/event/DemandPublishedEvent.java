package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * Posted when a demand has been published. It has no payload.
 */
public class DemandPublishedEvent implements Event {
}
