package cn.lantatix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appserver.AppServer;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.IMServer;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test support: one backend replacement and one external storage for the whole run (ApiClient
 * reads its base URL once), and a wait that lets HTTP answers reach the main looper.
 */
public final class Backend {
    private static AppServer server;
    private static java.nio.file.Path storage;

    private Backend() {
    }

    public static synchronized AppServer start() {
        if (server == null) {
            server = AppServer.start(0);
            AppServer.smsCodeCheck = (phone, code) -> code.equals(AVOSCloud.lastSmsCode(phone));
            AppServer.im = IMServer::send;
            System.setProperty("lantatix.api.url", server.baseUrl());
            try {
                storage = java.nio.file.Files.createTempDirectory("storage");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // As on a device, the public folders lie in the external storage; and it is one folder for
        // the whole run, as FileProvider keeps the roots it resolved once.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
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
