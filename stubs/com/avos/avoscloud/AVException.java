// Replacement for the LeanCloud SDK's AVException, written for this build: an error with a LeanCloud code.
package com.avos.avoscloud;

public class AVException extends Exception {
    public static final int CONNECTION_FAILED = 100;
    public static final int INVALID_PHONE_NUMBER = 127;
    public static final int INVALID_SMS_CODE = 603;
    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
