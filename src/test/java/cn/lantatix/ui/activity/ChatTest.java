/*
 * Drives the chat screens end to end under Robolectric against a running backend. Before each
 * test, a technician and an employer are registered. Most tests then log one of them in, reach
 * ChatActivity the way a user would through openChat, and check what the other side sees after
 * logging in. Accounts travel as the [id, account, token] arrays from ImAccounts.register, and the
 * account string alone decides which route openChat takes. Each screen is built from the intent
 * the previous screen recorded and kept as a controller, so the test can destroy it later. The
 * first user's IM client is closed before the second user logs in.
 */
package cn.lantatix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.account.LoginTest;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemChatRightBinding;
import cn.lantatix.databinding.ItemImageRightBinding;
import cn.lantatix.employer.EmployerFixtures;
import cn.lantatix.entity.IMMessage;
import cn.lantatix.entity.Member;
import cn.lantatix.entity.Room;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.register.EmployerRegisterActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.register.RegisterChooseActivity;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;
import cn.lantatix.ui.activity.technician.SettingActivity;
import cn.lantatix.ui.adapter.ChatListAdapter;
import cn.lantatix.ui.fragment.ConversationListFragment;
import cn.lantatix.ui.widget.BottomNavigationView;
import cn.lantatix.util.ServiceHolder;
import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import io.galvafen.library.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Private chat with text and images, the conversation list, customer service, and the empty message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The technician's [id, phone account, token], registered anew before each test.
     */
    private String[] tech;
    /**
     * The employer's [id, email account, token]; its company name is "Firma " followed by
     * characters 1 to 4 of the email.
     */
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

    /**
     * Opens the chat with the other party as the logged-in user does: the technician taps the
     * employer's job in the home's square, then 咨询 on its detail; the employer taps the technician
     * (the newest) in 人才广场, then 发消息. The screens on the way are closed again.
     */
    @SuppressWarnings("unchecked")
    private ActivityController<ChatActivity> openChat(String[] target) throws Exception {
        // Holds the controller of every screen opened on the way, newest first, because follow
        // inserts at index 0.
        List<ActivityController<?>> opened = new ArrayList<>();
        Activity from;
        // Only employer accounts are email addresses, so an "@" in the account picks the
        // technician's route to the employer.
        if (target[1].contains("@")) {
            // The employer (an email account): the technician finds the employer's job.
            String job = publishJob(target);
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            opened.add(home);
            // Waits until the home shows the job, since its list loads asynchronously.
            Backend.await(() -> LoginTest.shows(home.get(), job));
            tap(home.get(), job);
            RecruitDetailActivity detail = follow(home.get(), RecruitDetailActivity.class, opened);
            Backend.await(() -> LoginTest.shows(detail, "Firma " + target[1].substring(1, 5)));
            tap(detail, "咨询");
            from = detail;
        } else {
            // The technician: the employer finds the technician among the newest.
            ActivityController<EmployerHomeActivity> home = Robolectric.buildActivity(EmployerHomeActivity.class).setup();
            opened.add(home);
            // Technician names are "Tech " followed by the last four digits of the phone. The
            // 11-character account "13000000042" gives substring(7) "0042", so the row reads "Tech
            // 0042".
            Backend.await(() -> LoginTest.shows(home.get(), "Tech " + target[1].substring(7)));
            tap(home.get(), "Tech " + target[1].substring(7));
            TechnicianInfoActivity info = follow(home.get(), TechnicianInfoActivity.class, opened);
            Backend.await(() -> LoginTest.shows(info, "发消息"));
            tap(info, "发消息");
            from = info;
        }
        // The chat's controller is now at index 0, ahead of the intermediate screen and the home.
        follow(from, ChatActivity.class, opened);
        // Removing the chat first leaves only the screens on the way; the loop destroys those
        // newest first while the returned chat stays alive.
        ActivityController<ChatActivity> c = (ActivityController<ChatActivity>) opened.remove(0);
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // Returns only once the chat has its conversation, which later sends and asserts rely on.
        Backend.await(() -> c.get().conversation != null);
        return c;
    }

    /** The employer publishes a job through the app's Retrofit interface; returns its introduction. */
    private static String publishJob(String[] employer) throws Exception {
        // The API calls authenticate with the stored TOKEN, so the employer's token is swapped in
        // and the logged-in user's token is put back at the end.
        String own = Config.getString("TOKEN");
        Config.putString("TOKEN", employer[2]);
        HashMap<String, Object> job = new HashMap<>();
        job.put("skill_id", "1");
        job.put("work_content_id", "1");
        job.put("number", "2");
        job.put("salary", "300");
        job.put("billing", "day");
        HashMap<String, Object> demand = new HashMap<>();
        // A demand id is fetched from the server first, and the demand is then published under
        // that id.
        demand.put("id", ServiceHolder.getEmployerApi().getDemandId().execute().body().getData().getId());
        // The employer id makes the introduction unique, so openChat taps exactly this job and the
        // header test can compare it.
        demand.put("introduction", "Messe " + employer[0]);
        demand.put("from", "2030-05-01");
        demand.put("to", "2030-05-03");
        // Comes back as the first line of the chat header.
        demand.put("address", "Halle 3");
        demand.put("jobs", Collections.singletonList(job));
        ServiceHolder.getEmployerApi().publishDemand(demand).execute();
        Config.putString("TOKEN", own);
        return "Messe " + employer[0];
    }

    /** Taps the shown text, that is the nearest clickable view around it (a list row's). */
    private static void tap(Activity activity, String text) {
        EmployerFixtures.tapText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Counts messages in the chat's adapter, not rows laid out in the list.
     */
    private static int rows(ActivityController<ChatActivity> c) {
        return c.get().chatAdapter.getItemCount();
    }

    private void send(ActivityController<ChatActivity> c, String text) {
        // Types the text into the input and clicks send, as a user would; for an empty text no
        // message is expected.
        c.get().binding.etContent.setText(text);
        c.get().binding.sendButton.performClick();
        // The condition is already true, so this gives Backend.await a single pass before the
        // caller counts rows.
        Backend.await(() -> true);
    }

    @Test
    public void messageReachesTheOtherAccountsListAndChat() throws Exception {
        // The technician writes first, so the employer later finds the message unread.
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        send(chat, "Hallo Chef, ich bin am 9. um halb acht mit allem Werkzeug da, bitte schicken Sie vorher die Adresse");
        // One send gives exactly one adapter item.
        assertEquals(1, rows(chat));
        // One's own long text wraps beside the avatar, inside the row.
        Backend.await(() -> chat.get().binding.chatList.getChildCount() == 1 && !chat.get().binding.chatList.isLayoutRequested());
        ItemChatRightBinding own = DataBindingUtil.getBinding(chat.get().binding.chatList.getChildAt(0));
        // The text must start inside the row and end left of the avatar, so a long message cannot
        // run under or past it.
        assertTrue(own.tvContent.getLeft() >= 0 && own.tvContent.getRight() <= own.ivAvatar.getLeft());
        chat.pause().stop().destroy();
        // Closes the technician's IM session before the employer logs in on the same device.
        AVIMClient.getInstance(tech[0]).close(null);

        ImAccounts.login(boss);
        ActivityController<EmployerHomeActivity> home = Robolectric.buildActivity(EmployerHomeActivity.class).setup();
        ((View) ((BottomNavigationView) home.get().findViewById(R.id.bottomNavigation)).getListView().get(2)).performClick();
        // The boss's rooms: customer service's, opened when the account was made, and the tech's.
        Backend.await(() -> messagesTab(home) != null && messagesTab(home).binding.rvContent.getChildCount() == 2
                && ConversationHelper.getRoomByUserId(tech[0]) != null && ConversationHelper.getRoomByUserId(tech[0]).getUnreadCount() == 1);
        ConversationListFragment list = messagesTab(home);
        Room room = ConversationHelper.getRoomByUserId(tech[0]);
        // Clicks the view at the room's index in the adapter's data, so the row is found by
        // content rather than by an assumed order of the two rooms.
        list.binding.rvContent.getLayoutManager().findViewByPosition(((ChatListAdapter) list.binding.rvContent.getAdapter()).getData().indexOf(room)).performClick();
        // The row tap only records an intent; building ChatActivity from it starts the chat as the
        // system would.
        ActivityController<ChatActivity> reply = Robolectric.buildActivity(ChatActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        // The technician's single message must load in the employer's chat.
        Backend.await(() -> rows(reply) == 1);
        reply.get().onBackPressed();
        // Leaving the chat brings the room's unread count from 1 down to 0.
        assertEquals(0, room.getUnreadCount());
        reply.pause().stop().destroy();

        // 编辑, the tech's row checked, 删除.
        list.binding.titleBar.leftText.performClick(); // the binding's leftText is the right-hand 编辑
        // Position of the technician's room, looked up in the adapter's data now that edit mode is
        // on.
        int position = ((ChatListAdapter) list.binding.rvContent.getAdapter()).getData().indexOf(room);
        // Waits for layout so that a view holder exists at that position.
        Backend.await(() -> !list.binding.rvContent.isLayoutRequested() && list.binding.rvContent.findViewHolderForAdapterPosition(position) != null);
        Thread.sleep(310); // the row's listener ignores a second tap within 300 ms
        list.binding.rvContent.findViewHolderForAdapterPosition(position).itemView.performClick();
        // In edit mode a row tap checks the room instead of opening the chat.
        assertTrue(room.isChecked());
        // One of the two rooms checked: 全选 stays unticked.
        assertFalse(list.binding.cbCheckAll.isChecked());
        // tvBottom deletes the checked rooms. Afterwards one room is left, both in the list and in
        // ConversationHelper.
        list.binding.tvBottom.performClick();
        Backend.await(() -> list.binding.rvContent.getAdapter().getItemCount() == 1);
        assertEquals(1, ConversationHelper.getRoomSize());
        home.pause().stop().destroy();
    }

    /**
     * Returns the first ConversationListFragment the home holds, or null before the messages tab
     * has added it.
     */
    private static ConversationListFragment messagesTab(ActivityController<EmployerHomeActivity> home) {
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                return (ConversationListFragment) f;
            }
        }
        return null;
    }

    /** Starts the screen from has just started, as the system would, and keeps its controller. */
    private <T extends Activity> T follow(Activity from, Class<T> type, List<ActivityController<?>> opened) {
        // LoginTest.nextIntent supplies the intent that from started. The class check fails the
        // test at the first wrong screen.
        Intent next = LoginTest.nextIntent(from, true);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        // Inserting at the front keeps the list newest first; openChat and the settings test rely
        // on that order when closing screens.
        opened.add(0, c);
        return c.get();
    }

    /** The technician's 消息 tab binds the conversation's row; a tap on the row opens that chat. */
    @Test
    public void messagesTabRowOpensTheChat() throws Exception {
        // This time the employer writes, so the technician's list holds the employer's room next
        // to customer service's.
        ImAccounts.login(boss);
        ActivityController<ChatActivity> chat = openChat(tech);
        send(chat, "Hallo");
        chat.pause().stop().destroy();
        AVIMClient.getInstance(boss[0]).close(null);

        ImAccounts.login(tech);
        ActivityController<cn.lantatix.ui.activity.technician.MainActivity> main =
                Robolectric.buildActivity(cn.lantatix.ui.activity.technician.MainActivity.class).setup();
        ((android.view.View) ((cn.lantatix.ui.widget.BottomNavigationView) main.get().findViewById(R.id.bottom_bar)).getListView().get(3)).performClick();
        // Item 3 of bottom_bar is the 消息 tab. Its list must show two rows: customer service's room
        // and the employer's.
        Backend.await(() -> main.get().findViewById(R.id.rv_content) != null
                && ((android.view.ViewGroup) main.get().findViewById(R.id.rv_content)).getChildCount() == 2);
        android.view.ViewGroup list = (android.view.ViewGroup) main.get().findViewById(R.id.rv_content);
        // Cleared so that each getNextStartedActivity below returns the intent of the row just
        // clicked.
        shadowOf(main.get()).clearNextStartedActivities();
        // Each row opens its own room's chat; customer service's room is the other row.
        Intent next = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            Intent opened = shadowOf(main.get()).getNextStartedActivity();
            // The Member in params_from_user tells which room a row opened; only the employer's is
            // kept.
            if (boss[0].equals(((Member) opened.getParcelableExtra("params_from_user")).getUser_id())) {
                next = opened;
                // The row shows its last message's time.
                ViewGroup text = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(2);
                assertTrue(((TextView) ((ViewGroup) text.getChildAt(0)).getChildAt(2)).getText().length() > 0);
            }
        }
        // next is only set by the employer's row, so these asserts need that row to have opened a
        // chat.
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(boss[0], ((Member) next.getParcelableExtra("params_from_user")).getUser_id());
        main.pause().stop().destroy();
    }

    /** A new employer, registered through the screens, finds customer service in Settings. */
    @Test
    public void contactCustomerServiceFromSettings() throws Exception {
        // Holds the screens newest first; they are all closed together at the end.
        List<ActivityController<?>> opened = new ArrayList<>();
        ActivityController<LoginActivity> start = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(start);
        ((ViewGroup) start.get().findViewById(R.id.et_user).getParent()).getChildAt(1).performClick();
        // The second child of the user field's parent, clicked above, opens
        // RegisterChooseActivity.
        RegisterChooseActivity choose = follow(start.get(), RegisterChooseActivity.class, opened);
        // rb_needing picks the employer role, so the next screen must be EmployerRegisterActivity.
        choose.findViewById(R.id.rb_needing).performClick();
        choose.findViewById(R.id.tv_next).performClick();
        EmployerRegisterActivity form = follow(choose, EmployerRegisterActivity.class, opened);
        ((EditText) form.findViewById(R.id.et_name)).setText("Stand Co");
        ((EditText) form.findViewById(R.id.et_address)).setText("Hall 3");
        ((EditText) form.findViewById(R.id.et_email)).setText("cs" + System.nanoTime() + "@mail.example");
        ((EditText) form.findViewById(R.id.et_password)).setText("abc123");
        // Ticks cb_readed and then registers; a successful registration goes straight to the
        // employer home, as follow checks.
        form.findViewById(R.id.cb_readed).performClick();
        form.findViewById(R.id.tv_register).performClick();
        EmployerHomeActivity home = follow(form, EmployerHomeActivity.class, opened);
        ((View) ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getListView().get(3)).performClick();
        // The settings entry exists only once the user-centre tab, item 3, has been added.
        Backend.await(() -> home.findViewById(R.id.tv_setting) != null);
        home.findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = follow(home, SettingActivity.class, opened);

        // Waits until the room for user id "-1" exists with its other member loaded, before the
        // contact entry is tapped.
        Backend.await(() -> ConversationHelper.getRoomByUserId("-1") != null && ConversationHelper.getRoomByUserId("-1").getFromMember() != null);
        settings.findViewById(R.id.tv_contact_support).performClick();
        ChatActivity chat = follow(settings, ChatActivity.class, opened);
        // The new chat holds exactly one message, whose content is the constant service hint.
        Backend.await(() -> chat.chatAdapter.getItemCount() == 1);
        assertEquals(Constants.SERVICE_HINT, ((IMMessage) chat.chatAdapter.get(0)).getContent());
        // Closes newest first: the chat, then settings, the home and the registration screens.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** Unchanged when the picture is decoded as RGB 565. */
    private static final int PICTURE_COLOUR = 0xFF008200;

    @Test
    public void imageFromTheAlbumIsUploadedAndSent() throws Exception {
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        // An 8 by 8 PNG filled with PICTURE_COLOUR serves as the picture chosen from the album.
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap album = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            album.eraseColor(PICTURE_COLOUR);
            album.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // onFirstAction starts the picker for a result. The result below carries the temp file's
        // URI, as if that file had been chosen.
        chat.get().onFirstAction();
        ShadowActivity.IntentForResult pick = shadowOf(chat.get()).getNextStartedActivityForResult();
        shadowOf(chat.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Room content "[图片]" shows that the upload has finished and the image message was sent.
        Backend.await(() -> ConversationHelper.getRoomByUserId(boss[0]) != null
                && "[图片]".equals(ConversationHelper.getRoomByUserId(boss[0]).getContent()));
        assertEquals(1, rows(chat));
        AVIMMessage sent = ConversationHelper.getRoomByUserId(boss[0]).getConversation().getLastMessage();
        // The image travels as a text message whose attrs carry type "image".
        assertEquals("image", ((AVIMTextMessage) sent).getAttrs().get("type"));
        ItemImageRightBinding row = DataBindingUtil.getBinding(chat.get().binding.chatList.getChildAt(0));
        // The only row is one's own, and its topView stays hidden.
        assertEquals(View.GONE, row.topView.getVisibility());
        // The picture shows in the row, and a tap shows it full-screen.
        ImageView image = chat.get().binding.chatList.findViewById(R.id.iv_image);
        // Waits for the loaded picture before drawing the row.
        Backend.await(() -> image.getDrawable() != null);
        View rowView = chat.get().binding.chatList.getChildAt(0);
        // Draws the row into an ARGB bitmap. An exact PICTURE_COLOUR pixel shows that the
        // picture's own pixels reach the screen, not just a placeholder.
        Bitmap drawn = Bitmap.createBitmap(rowView.getWidth(), rowView.getHeight(), Bitmap.Config.ARGB_8888);
        rowView.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue(IntStream.of(pixels).anyMatch(pixel -> pixel == PICTURE_COLOUR));
        image.performClick();
        // The tap starts ZoomImgActivity, which is then built and set up from that intent like a
        // system start.
        Intent zoom = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(ZoomImgActivity.class.getName(), zoom.getComponent().getClassName());
        ActivityController<ZoomImgActivity> full = Robolectric.buildActivity(ZoomImgActivity.class, zoom).setup();
        // The first child of the zoom screen's content view is the full-size ImageView; a drawable
        // there means the picture loaded.
        ImageView shown = (ImageView) ((ViewGroup) full.get().findViewById(android.R.id.content)).getChildAt(0);
        Backend.await(() -> shown.getDrawable() != null);
        full.pause().stop().destroy();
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
        // Sent while the technician is offline, so the message waits for the technician's login.
        send(chat, "Morgen 8 Uhr?");
        chat.pause().stop().destroy();
        AVIMClient.getInstance(boss[0]).close(null);

        ImAccounts.login(tech);
        // After login the rooms load: exactly one, from the employer, with one unread message.
        Backend.await(() -> ConversationHelper.getRoomSize() == 1);
        Room room = ConversationHelper.getRooms().get(0);
        assertEquals(1, room.getUnreadCount());
        assertEquals(boss[0], room.getFrom());
        // Built with the intent MainActivity.createIntent gives for the current user.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(AppContext.me())).setup();
        View tab = ((BottomNavigationView) home.get().findViewById(R.id.bottom_bar)).getListView().get(3);
        ImageView icon = tab.findViewById(R.id.bottom_navigation_item_icon);
        // While a message is unread, the 消息 tab's icon must come from ic_message_new.
        assertEquals(R.drawable.ic_message_new, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The employer's client is reopened so that a live message arrives while the technician is
        // online.
        AVIMClient.getInstance(boss[0]).open(null);
        AVIMTextMessage hello = new AVIMTextMessage();
        hello.setText("Hallo?");
        AVIMClient.getInstance(boss[0]).getConversation(room.getConversationId()).sendMessage(hello, null);
        NotificationManager manager = (NotificationManager) AppContext.me().getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification for the live message.
        Backend.await(() -> shadowOf(manager).size() == 1);
        // Its title is the employer's company name as register made it: "Firma " followed by
        // characters 1 to 4 of the email.
        assertEquals("Firma " + boss[1].substring(1, 5), shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        home.pause().stop().destroy();
    }

    /** The chat opened from a job shows the job's address and introduction in the header, each in its own line. */
    @Test
    public void chatHeaderShowsTheJobsAddressAndIntroduction() throws Exception {
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        // The toolbar's second child holds the header's two lines; the first is filled once the
        // job loads.
        ViewGroup lines = (ViewGroup) chat.get().binding.toolbarLayout.getChildAt(1);
        Backend.await(() -> ((TextView) lines.getChildAt(0)).getText().length() > 0);
        // "Halle 3" and "Messe <employer id>" are the address and introduction that publishJob
        // gave the job.
        assertEquals("Halle 3", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("Messe " + boss[0], ((TextView) lines.getChildAt(1)).getText().toString());
        chat.pause().stop().destroy();
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        ImAccounts.login(tech);
        ActivityController<ChatActivity> chat = openChat(boss);
        send(chat, "");
        // With no row and no last message on the conversation, nothing was sent.
        assertEquals(0, rows(chat));
        assertTrue(ConversationHelper.getRoomByUserId(boss[0]).getConversation().getLastMessage() == null);
        chat.pause().stop().destroy();
    }
}
