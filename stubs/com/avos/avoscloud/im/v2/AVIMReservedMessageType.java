// Replacement for the LeanCloud IM SDK's AVIMReservedMessageType, written for this build: the
// type numbers of the built-in typed messages.
package com.avos.avoscloud.im.v2;

public enum AVIMReservedMessageType {
    TextMessageType(-1), ImageMessageType(-2);

    private final int type;

    AVIMReservedMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
