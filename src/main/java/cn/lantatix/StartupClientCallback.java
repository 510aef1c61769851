package cn.lantatix;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * The logged-in user's IM client was opened at login or start-up. Nothing waits on it here: the
 * conversation list opens the client again and loads the conversations (CacheUtil.connectIM).
 */
class StartupClientCallback extends AVIMClientCallback {

    @Override
    public void done(AVIMClient client, AVIMException e) {
    }
}
