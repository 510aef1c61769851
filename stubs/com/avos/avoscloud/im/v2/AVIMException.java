// Replacement for the LeanCloud IM SDK's AVIMException, written for this build: an IM error with a code.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {
    public static final int INVALID_MESSAGING_TARGET = 4401;

    public AVIMException(int code, String message) {
        super(code, message);
    }
}
