package io.galvafen.library.core.event;

import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import io.galvafen.library.util.Tasks;

/**
 * The app-wide Otto bus. Events are always delivered on the main thread.
 */
public class EventHub {
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static void register(Object subscriber) {
        bus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** Posts now on the main thread, or hands the post to the main thread from another thread. */
    public static void post(final Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            Tasks.handler().post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        }
    }
}
