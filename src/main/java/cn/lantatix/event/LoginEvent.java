/*
 * A field-less Event type, so subscribers react to its class alone and not to any carried data.
 */
package cn.lantatix.event;

import io.galvafen.library.core.event.Event;

public class LoginEvent implements Event {
}
