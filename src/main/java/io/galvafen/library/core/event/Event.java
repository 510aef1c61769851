package io.galvafen.library.core.event;

/**
 * Marker for objects posted through {@link EventHub}.
 */
public interface Event {
}
