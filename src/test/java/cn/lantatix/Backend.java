package cn.lantatix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appserver.AppServer;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.IMServer;

/**
 * Test support: one backend replacement for the whole run (ApiClient reads its base URL once),
 * and a wait that lets HTTP answers reach the main looper.
 */
public final class Backend {
    private static AppServer server;

    private Backend() {
    }

    public static synchronized AppServer start() {
        if (server == null) {
            server = AppServer.start(0);
            AppServer.smsCodeCheck = (phone, code) -> code.equals(AVOSCloud.lastSmsCode(phone));
            AppServer.im = IMServer::send;
            System.setProperty("lantatix.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
