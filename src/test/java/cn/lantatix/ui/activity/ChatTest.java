package cn.lantatix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemImageRightBinding;
import cn.lantatix.entity.IMMessage;
import cn.lantatix.entity.Member;
import cn.lantatix.entity.Room;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.SettingActivity;
import cn.lantatix.ui.fragment.ConversationListFragment;
import cn.lantatix.ui.widget.BottomNavigationView;
import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 10-12 (private chat with text and images, conversation list, customer service) and the empty message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private String[] tech;
    private String[] boss;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        tech = ImAccounts.register(false);
        boss = ImAccounts.register(true);
    }

    @After
    public void tearDown() {
        ImAccounts.finishAll();
    }

    private ActivityController<ChatActivity> openChat(String[] target) {
        Member member = new Member(target[0], target[1], "");
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                new Intent(AppContext.me(), ChatActivity.class).putExtra("params_from_user", member)).setup();
        Backend.await(() -> c.get().conversation != null);
        return c;
    }

    private static int rows(ActivityController<ChatActivity> c) {
        return c.get().chatAdapter.getItemCount();
    }

    private void send(ActivityController<ChatActivity> c, String text) {
        c.get().binding.etContent.setText(text);
        c.get().binding.sendButton.performClick();
        Backend.await(() -> true);
    }

    @Test
    public void messageReachesTheOtherAccountsListAndChat() throws Exception {
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        send(chat, "Hallo Chef");
        assertEquals(1, rows(chat));
        chat.pause().stop().destroy();
        AVIMClient.getInstance(tech[0]).close(null);

        ImAccounts.login(boss);
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        ConversationListFragment list = new ConversationListFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();
        Backend.await(() -> list.binding.rvContent.getAdapter().getItemCount() == 1
                && ConversationHelper.getRooms().get(0).getUnreadCount() == 1);
        Room room = ConversationHelper.getRooms().get(0);
        assertEquals(tech[0], room.getFrom());

        ActivityController<ChatActivity> reply = openChat(tech);
        Backend.await(() -> rows(reply) == 1);
        reply.get().onBackPressed();
        assertEquals(0, room.getUnreadCount());
        reply.pause().stop().destroy();

        list.onRightClick();
        room.setChecked(true);
        list.binding.tvBottom.performClick();
        Backend.await(() -> list.binding.rvContent.getAdapter().getItemCount() == 0);
        assertEquals(0, ConversationHelper.getRoomSize());
        home.pause().stop().destroy();
    }

    /** Job 12. Nothing in the app creates the "-1" conversation: here the service account opens it, as its side would. */
    @Test
    public void contactCustomerServiceFromSettings() throws Exception {
        AVIMClient.getInstance("-1").open(null);
        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("membersInfo", new ArrayList<>(Arrays.asList(new Member("-1", "客服", ""), new Member(tech[0], tech[1], ""))));
        AVIMClient.getInstance("-1").createConversation(Collections.singletonList(tech[0]), "PrivateConversation", attrs, null);
        ImAccounts.login(tech);
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        home.get().getSupportFragmentManager().beginTransaction().add(new ConversationListFragment(), "list").commitNow();
        Backend.await(() -> ConversationHelper.getRoomByUserId("-1") != null);

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.tv_contact_support).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, next).setup();
        Backend.await(() -> rows(chat) == 1);
        assertEquals(Constants.SERVICE_HINT, ((IMMessage) chat.get().chatAdapter.get(0)).getContent());
        chat.pause().stop().destroy();
        settings.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void imageFromTheAlbumIsUploadedAndSent() throws Exception {
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.get().onFirstAction();
        ShadowActivity.IntentForResult pick = shadowOf(chat.get()).getNextStartedActivityForResult();
        shadowOf(chat.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.await(() -> ConversationHelper.getRoomByUserId(boss[0]) != null
                && "[图片]".equals(ConversationHelper.getRoomByUserId(boss[0]).getContent()));
        assertEquals(1, rows(chat));
        AVIMMessage sent = ConversationHelper.getRoomByUserId(boss[0]).getConversation().getLastMessage();
        assertEquals("image", ((AVIMTextMessage) sent).getAttrs().get("type"));
        ItemImageRightBinding row = DataBindingUtil.getBinding(chat.get().binding.chatList.getChildAt(0));
        assertEquals(View.GONE, row.topView.getVisibility());
        chat.pause().stop().destroy();
    }

    /**
     * The employer chatted on this device, then the technician logs in with the message waiting:
     * the home's 消息 tab shows it, and the room's other party (named in a live message's
     * notification) is the employer.
     */
    @Test
    public void loginWithWaitingMessagesMarksTheTabAndNamesTheSender() throws Exception {
        ImAccounts.login(boss);
        ActivityController<ChatActivity> chat = openChat(tech);
        send(chat, "Morgen 8 Uhr?");
        chat.pause().stop().destroy();
        AVIMClient.getInstance(boss[0]).close(null);

        ImAccounts.login(tech);
        Backend.await(() -> ConversationHelper.getRoomSize() == 1);
        Room room = ConversationHelper.getRooms().get(0);
        assertEquals(1, room.getUnreadCount());
        assertEquals(boss[0], room.getFrom());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(AppContext.me())).setup();
        View tab = ((BottomNavigationView) home.get().findViewById(R.id.bottom_bar)).getListView().get(3);
        ImageView icon = tab.findViewById(R.id.bottom_navigation_item_icon);
        assertEquals(R.drawable.ic_message_new, shadowOf(icon.getDrawable()).getCreatedFromResId());

        AVIMClient.getInstance(boss[0]).open(null);
        AVIMTextMessage hello = new AVIMTextMessage();
        hello.setText("Hallo?");
        AVIMClient.getInstance(boss[0]).getConversation(room.getConversationId()).sendMessage(hello, null);
        NotificationManager manager = (NotificationManager) AppContext.me().getSystemService(Context.NOTIFICATION_SERVICE);
        Backend.await(() -> shadowOf(manager).size() == 1);
        assertEquals("Firma " + boss[1].substring(1, 5), shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        home.pause().stop().destroy();
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        send(chat, "");
        assertEquals(0, rows(chat));
        assertTrue(ConversationHelper.getRoomByUserId(boss[0]).getConversation().getLastMessage() == null);
        chat.pause().stop().destroy();
    }
}
