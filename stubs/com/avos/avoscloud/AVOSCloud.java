// Replacement for the LeanCloud SDK's AVOSCloud, written for this build: SMS codes.
// No SMS leaves this process: requestSMSCodeInBackground makes a random 6-digit code, keeps it in
// memory (valid 10 minutes) and prints/logs it as the phone would receive it; lastSmsCode(phone) is
// this stand-in's inbox. verifySMSCodeInBackground checks the code for real.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AVOSCloud {
    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> sentAt = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /** The stand-in's inbox: the last code sent to this phone, or null. */
    public static synchronized String lastSmsCode(String phone) {
        return codes.get(phone);
    }

    public static void requestSMSCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        final AVException error = requestCode(phone);
        runOnMain(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(error);
                }
            }
        });
    }

    public static void verifySMSCodeInBackground(String code, String phone, final AVMobilePhoneVerifyCallback callback) {
        final AVException error = checkCode(code, phone);
        runOnMain(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(error);
                }
            }
        });
    }

    private static synchronized AVException requestCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return new AVException(AVException.INVALID_PHONE_NUMBER, "Invalid mobile phone number.");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sentAt.put(phone, System.currentTimeMillis());
        System.out.println("SMS to " + phone + ": code " + code);
        Log.i("AVOSCloud", "SMS to " + phone + ": code " + code);
        return null;
    }

    private static synchronized AVException checkCode(String code, String phone) {
        String expected = codes.get(phone);
        boolean fresh = expected != null && System.currentTimeMillis() - sentAt.get(phone) <= CODE_TTL_MS;
        return fresh && expected.equals(code) ? null : new AVException(AVException.INVALID_SMS_CODE, "Invalid SMS code.");
    }

    /** Callbacks come on the main thread, as from the SDK. */
    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
