package cn.lantatix.util.im;

import android.util.Log;

import cn.lantatix.event.OpenIMSuccessEvent;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * CacheUtil.connectIM: once the client is open, its id is kept and the conversations are loaded;
 * a failure is logged.
 */
class ClientOpenCallback extends AVIMClientCallback {
    final String clientId;

    ClientOpenCallback(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void done(AVIMClient client, AVIMException e) {
        if (e == null) {
            CacheUtil.openedClientId = clientId;
            ConversationHelper.loadConversations(new OpenIMSuccessEvent());
        } else {
            Log.e("CacheUtil", "open IM failed: " + e.getMessage());
        }
    }
}
