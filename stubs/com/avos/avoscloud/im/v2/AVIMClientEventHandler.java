// Replacement for the LeanCloud IM SDK's AVIMClientEventHandler, written for this build: connection
// events. The in-process IM service never loses its connection, so nothing calls these.
package com.avos.avoscloud.im.v2;

public abstract class AVIMClientEventHandler {
    public abstract void onConnectionPaused(AVIMClient client);

    public abstract void onConnectionResume(AVIMClient client);

    public abstract void onClientOffline(AVIMClient client, int code);
}
