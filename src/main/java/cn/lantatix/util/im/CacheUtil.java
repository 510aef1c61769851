package cn.lantatix.util.im;

import com.avos.avoscloud.im.v2.AVIMClient;

import io.galvafen.library.Config;
import io.galvafen.library.util.Strings;

/**
 * IM session of the logged-in user. The LeanCloud client id is the user id stored under
 * "USER_ID". Opening the client loads the user's conversations into ConversationHelper, then
 * OpenIMSuccessEvent is posted.
 */
public class CacheUtil {
    /**
     * Client id of the last successful open; null until then.
     */
    static String openedClientId;

    public static String getCurrentUserId() {
        return Config.getString("USER_ID");
    }

    public static String getClientId() {
        return getCurrentUserId();
    }

    /**
     * Makes sure the conversation cache is filled for the current user.
     */
    public static void init() {
        checkStatus();
    }

    /**
     * Reconnects when the client of the current user has not been opened yet.
     */
    public static void checkStatus() {
        if (!Strings.isEquals(openedClientId, getClientId())) {
            connectIM();
        }
    }

    /**
     * Opens the client (again) and reloads the conversations. Without a logged-in user nothing
     * happens.
     */
    public static void connectIM() {
        String clientId = getClientId();
        if (Strings.isEmpty(clientId)) {
            return;
        }
        AVIMClient.getInstance(clientId).open(new ClientOpenCallback(clientId));
    }
}
