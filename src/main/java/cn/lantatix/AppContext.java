/*
 * Restores the saved user at start-up and, if one is found, starts LeanCloud IM for it. setUser
 * keeps the in-memory user and its JSON copy in Config in step, but login state is read from the
 * token alone. exitToLoginPage ends a session in order: it closes the IM client under the saved
 * user id, clears that id, the token and the user, finishes the activities through AppManager,
 * then opens the login page. UnReadCountDisk is built on first request and mirrors a
 * per-conversation count map to Config.
 */
package cn.lantatix;

import android.content.Intent;

import cn.lantatix.bean.APIConstant;
import cn.lantatix.bean.Constants;
import cn.lantatix.entity.User;
import cn.lantatix.receiver.ChatMessageHandler;
import cn.lantatix.receiver.UnreadCountHandler;
import cn.lantatix.ui.activity.register.LoginActivity;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.galvafen.library.AppManager;
import io.galvafen.library.BaseApp;
import io.galvafen.library.Config;
import io.galvafen.library.util.Strings;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the logged-in user (kept in Config under Constants.CONFIG_USER so that the
 * next launch finds it) and sets up LeanCloud's IM and push for that user.
 */
public class AppContext extends BaseApp {
    private static AppContext instance;
    private User user;
    private UnReadCountDisk unReadCountDisk;

    public static AppContext me() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        String json = Config.getString(Constants.CONFIG_USER);
        // After a logout, setUser(null) has stored an empty string here, so no user is parsed and
        // IM is not started.
        if (!Strings.isEmpty(json)) {
            user = new Gson().fromJson(json, User.class);
        }
        if (user != null) {
            initLeanCloud();
        }
    }

    /**
     * These four getters return the same field and never read Config. They see a user only after
     * onCreate restored one or setUser was called.
     */
    public User getCurrentUser() {
        return user;
    }

    public User getUserInfo() {
        return user;
    }

    public User getLoginUser() {
        return user;
    }

    public User getEmployerUser() {
        return user;
    }

    /**
     * Writes through on every call so that the next onCreate restores the same user; null clears
     * the field and stores an empty string.
     */
    public void setUser(User user) {
        this.user = user;
        Config.putString(Constants.CONFIG_USER, user == null ? "" : new Gson().toJson(user));
    }

    /**
     * Depends only on the token. It can be true while getCurrentUser() is null, for example when a
     * token was saved but setUser was never called.
     */
    public boolean isLogined() {
        return !Strings.isEmpty(Config.getString(Constants.TOKEN));
    }

    /**
     * Registers the IM handlers and opens the IM client of the logged-in user.
     */
    public void initLeanCloud() {
        AVIMMessageManager.registerDefaultMessageHandler(new ChatMessageHandler());
        AVIMMessageManager.setConversationEventHandler(new UnreadCountHandler());
        AVIMClient.setUnreadNotificationEnabled(true);
        String userId = Config.getString(APIConstant.USER_ID);
        // Without a saved user id the handlers are still registered but no client is opened. The
        // open result goes to StartupClientCallback, which ignores it.
        if (!Strings.isEmpty(userId)) {
            AVIMClient.getInstance(userId).open(new StartupClientCallback());
        }
    }

    /**
     * Clears the session and opens the login page over a new task.
     */
    public void exitToLoginPage() {
        String userId = Config.getString(APIConstant.USER_ID);
        if (!Strings.isEmpty(userId)) {
            // Reads the id before the line below clears it. The null callback means the close
            // result is not awaited.
            AVIMClient.getInstance(userId).close(null);
        }
        Config.putString(APIConstant.USER_ID, "");
        Config.putString(Constants.TOKEN, "");
        setUser(null);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an activity.
        AppManager.finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The installation is tied to the logged-in user's id.
     */
    public static void saveInstallationId(String userId) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        installation.put("userId", userId);
        installation.saveInBackground();
    }

    public UnReadCountDisk getUnReadCountDisk() {
        if (unReadCountDisk == null) {
            unReadCountDisk = new UnReadCountDisk();
        }
        return unReadCountDisk;
    }

    /**
     * Unread counts of private conversations, by conversation id, kept in Config.
     */
    public static class UnReadCountDisk {
        private static final String KEY = "private_unread_count";
        private final Map<String, Integer> counts;

        UnReadCountDisk() {
            Map<String, Integer> saved = new Gson().fromJson(Config.getString(KEY), new TypeToken<HashMap<String, Integer>>() {}.getType());
            counts = saved == null ? new HashMap<String, Integer>() : saved;
        }

        public int getPrivateUnReadCountByKey(String conversationId) {
            Integer count = counts.get(conversationId);
            return count == null ? 0 : count;
        }

        public Map<String, Integer> getPrivateUnReadCount() {
            // Returns the live map. Edits made through it change what the getters see, but they
            // reach Config only at the next updatePrivateUnReadCount.
            return counts;
        }

        public void updatePrivateUnReadCount(String conversationId, int count) {
            // The whole map is rewritten each time, and a zero count stays as an entry. For
            // example, {"a":2} after update("b",0) is saved as {"a":2,"b":0}.
            counts.put(conversationId, count);
            Config.putString(KEY, new Gson().toJson(counts));
        }
    }
}
