/*
 * Private chat screen: it finds or creates an instant-messaging conversation with the member
 * passed in the Intent, shows its history, sends text and image messages, and pages in older
 * messages on pull-to-refresh. The conversation arrives through a chain of package-private
 * callbacks that write back into this activity's package-visible fields (conversation,
 * chatAdapter, binding, the two members). Each chain ends by loading history and, when a job id is
 * known, the linked recruitment detail. Incoming messages and list refreshes arrive as Otto
 * events. Images are first shown from a local file with a progress shade, then uploaded, and only
 * the uploaded path is sent.
 */
package cn.lantatix.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ActivityChatBinding;
import cn.lantatix.entity.IMMessage;
import cn.lantatix.entity.Member;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.entity.Room;
import cn.lantatix.event.UpdateChatListEvent;
import cn.lantatix.ui.adapter.ChatMessageAdapter;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageFileHelper;
import cn.lantatix.util.QiniuUploader;
import cn.lantatix.util.ServiceHolder;
import cn.lantatix.util.im.CacheUtil;
import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.FriendlyDate;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私聊界面
 */
public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , BottomMenuDialog.BottomMenuListener, TitleBarViewModel.TitleBarClickListener {

    /**
     * The other party, read from the "params_from_user" extra in beforeInitView; most methods
     * dereference it without checks, so the extra is required.
     */
    Member targetMember;
    /**
     * The signed-in user, built in beforeInitView from Config's USER_ID and the cached user info.
     */
    Member selfMember;

    /**
     * Job id from the Intent; if empty, updateConversationInfo falls back to the conversation's
     * "jobId" attribute.
     */
    String jobId;
    /**
     * A detail passed in the Intent lets loadRecruitDetail skip the network call.
     */
    private RecruitDetail recruitDetail;

    /**
     * Target file of the current photo, kept across recreation through the saved instance state,
     * because the camera result handler reads it back.
     */
    private File photoFile;
    ActivityChatBinding binding;
    ChatMessageAdapter chatAdapter;

    /**
     * Stays null until a cached room is found or a query or create callback assigns it.
     */
    AVIMConversation conversation = null;

    //菜单选择对话框
    private BottomMenuDialog menuDialog;

    private final int initialCount = 0;
    int unreadCount = 0;
    int retryCount = 0;

    /**
     * Assigned here and not in a field initializer because the field is declared without one
     * further down; it has to exist before initListener attaches it.
     */
    public ChatActivity() {
        clickListener = new ChatHeaderClickListener(this);
    }

    /**
     * The "type" attribute ("text" or "image") tells the two message kinds apart; the timestamp is
     * the local clock at creation.
     */
    private AVIMTextMessage createTextMessage(String type, String text) {
        AVIMTextMessage textMessage = new AVIMTextMessage();
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("type", type);
        textMessage.setAttrs(attrs);
        textMessage.setText(text);
        textMessage.setTimestamp(System.currentTimeMillis());
        return textMessage;
    }

    /**
     * Appends at the current end, so the new row gets index itemCount; with 5 rows it lands at 5,
     * and the list scrolls there.
     */
    private void appendMessage(AVIMMessage message) {
        int position = chatAdapter.getItemCount();
        IMMessage item = new IMMessage(message);
        chatAdapter.add(position, item);
        binding.chatList.scrollToPosition(position);
    }

    /**
     * Flags the cached room, if any, so that its summary is updated before the message goes out.
     */
    void sendToConversation(AVIMMessage textMessage, String text) {
        Room room = ConversationHelper.getRoomByUserId(targetMember.getUser_id());
        if (room != null) {
            room.setNeedUpdate(true);
        }

        ConversationHelper.sendMessage(targetMember, conversation, textMessage, text);
    }

    /**
     * The row is added with the local file path as its text and the progress shade on.
     * ImageUploadCallback later replaces the text with the uploaded path and sends it, and
     * ImageUploadProgressHandler reports progress keyed by the same local path.
     */
    private void sendImageFile(File file) {
        AVIMTextMessage textMessage = createTextMessage("image", file.getPath());
        final int position = chatAdapter.getItemCount();

        final IMMessage item = new IMMessage(textMessage);
        item.setShowPercent(true);
        chatAdapter.add(position, item);
        binding.chatList.scrollToPosition(position);

        QiniuUploader.uploadImage(this, file, new ImageUploadProgressHandler(this, file)
                , new ImageUploadCallback(this, item, textMessage));
    }

    /**
     * Reads the last list element, so the list must not be empty; onMessagesLoaded only gets
     * non-empty lists. A last message 90 minutes old gives hours = 1, so the result is true.
     */
    private boolean isOverOneHour(List<AVIMMessage> messages) {
        Date lastTime = new Date(messages.get(messages.size() - 1).getTimestamp());
        Date now = new Date(System.currentTimeMillis());

        return new FriendlyDate.TimeSpan(lastTime, now).hours >= 1;
    }

    /**
     * Replaces the whole adapter content with the loaded page, then redraws once and scrolls to
     * the newest row.
     */
    final void onMessagesLoaded(List<AVIMMessage> list) {
        logger.d("list:" + list.size());
        chatAdapter.clear();

        for (AVIMMessage message : list) {
            final IMMessage item = new IMMessage(message);
            chatAdapter.add(item);
        }

        // For the target whose id is the string "-1", the fixed greeting is appended again when
        // the newest stored message is at least an hour old.
        if (targetMember.getUser_id().equals("-1") && isOverOneHour(list)) {
            sendWelcomeMessage();
        }

        chatAdapter.notifyDataSetChanged();
        binding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Falls back to "聊天" when the target member has no name.
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        if (!Strings.isEmpty(targetMember.getName())) {
            viewModel.setTitle(targetMember.getName());
        } else {
            viewModel.setTitle("聊天");
        }
        viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        viewModel.setLeftIcon(R.drawable.ic_back);
        binding.setModel(viewModel);
    }

    /**
     * A cached room gives the conversation at once; its members are set and an info update is
     * pushed, and ConversationInfoUpdateCallback continues from there. Otherwise the server is
     * queried for a conversation between this client and the target, and ConversationQueryCallback
     * takes over.
     */
    private void initConversation() {
        if (ConversationHelper.getRoomByUserId(targetMember.getUser_id()) != null) {
            logger.i("run1");
            conversation = ConversationHelper.getRoomByUserId(targetMember.getUser_id()).getConversation();
            ConversationHelper.setMembers(conversation, selfMember, targetMember);
            conversation.updateInfoInBackground(new ConversationInfoUpdateCallback(this));
        } else {
            ConversationHelper.queryConversation(CacheUtil.getClientId(), targetMember.getUser_id(), new ConversationQueryCallback(this));
        }
    }

    /**
     * Called when the query finds no conversation; ConversationLoadCallback receives the new one.
     */
    final void createConversation() {
        ConversationHelper.createConversation(targetMember, selfMember, new ConversationLoadCallback(this));
    }

    final void updateConversationInfo() {
        // This fallback looks the room up again by user id; the query and create callbacks
        // register the room before this runs.
        if (Strings.isEmpty(jobId)) jobId = (String) ConversationHelper.getRoomByUserId(targetMember.getUser_id()).getConversation().getAttribute("jobId");

        if (!Strings.isEmpty(jobId)) {
            // The conversation info is pushed to the server only when updateJobId returns true.
            if (ConversationHelper.updateJobId(conversation, jobId)) {
                conversation.updateInfoInBackground(new ConversationUpdateCallback(this));
            }

            loadRecruitDetail();
        }
    }

    /**
     * The loading dialog is shown only for the network fetch; RecruitDetailCallback receives the
     * result.
     */
    final void loadRecruitDetail() {
        if (recruitDetail != null) {
            binding.setRecruitDetail(recruitDetail);
        } else {
            LoadingHelper.showMaterLoading(this, "加载中...");
            ServiceHolder.getEmployerApi().getRecruitDetail(jobId).enqueue(new RecruitDetailCallback(this));
        }

        binding.setLoading(true);
    }

    //点击事件
    private OnSingleClickListener clickListener;


    /**
     * Created once on first use and then reused; the activity handles both menu actions.
     */
    final void showMenuDialog() {
        if (menuDialog == null) {
            menuDialog = new BottomMenuDialog(this, this, false);
        }
        menuDialog.show();
    }

    /**
     * Blank input does nothing. The row is appended before sending and the field is cleared, so
     * the user sees the message at once whatever the send result.
     */
    final void sendTextMessage() {
        if (!Strings.isEmpty(binding.etContent.getText().toString())) {
            String text = binding.etContent.getText().toString();
            AVIMTextMessage textMessage = createTextMessage("text", text);

            appendMessage(textMessage);

            //清空文本框
            binding.etContent.setText("");
            sendToConversation(textMessage, text);
        }
    }

    /**
     * InitialMessagesCallback receives the newest page and hands it to onMessagesLoaded.
     */
    final void loadChatHistory() {
        ConversationHelper.queryMessages(targetMember.getUser_id(), new InitialMessagesCallback(this));

    }

    /**
     * Only added to the adapter, never sent to the conversation. The second IMMessage argument is
     * true here, and callers must call notifyDataSetChanged themselves.
     */
    final void sendWelcomeMessage() {
        AVIMTextMessage textMessage = createTextMessage("text", "您好，我是共事客服人员。请告诉我们您的建议或疑问，我们将竭诚为您服务~");

        //显示在列表中
        textMessage.setTimestamp(System.currentTimeMillis());
        chatAdapter.add(new IMMessage(textMessage, true));
    }


    /**
     * Clears the room's unread count before closing; onBackPressed routes here so both exits do
     * the same.
     */
    @Override
    public void onLeftClick() {
        if (conversation != null) {
            Room room = ConversationHelper.getRoomByConversation(conversation);
            if (room != null) {
                room.cleanUnreadCount();
            }
        }
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // The three extras are read before initConversation, which needs targetMember, and before
        // updateConversationInfo, which uses jobId and recruitDetail.
        targetMember = (Member) getIntent().getParcelableExtra("params_from_user");
        this.jobId = getIntent().getStringExtra("jobId");
        recruitDetail = (RecruitDetail) getIntent().getParcelableExtra("recruit_detail");

        logger.i("fromUser:" + targetMember.toString());

        // The display name falls back to the company name when the user's own name is empty.
        String name = !Strings.isEmpty(AppContext.me().getUserInfo().getName()) ? AppContext.me().getUserInfo().getName() : AppContext.me()
                .getUserInfo().getCompanyName();
        selfMember = new Member(Config.getString("USER_ID"), name, AppContext.me().getUserInfo().getAvatar());

        // Starts the asynchronous lookup, which fills conversation later unless a cached room
        // exists.
        initConversation();
    }

    /**
     * Picks an image from the gallery. Request code REQUEST_MODE_ALBUM is handled in
     * onActivityResult.
     */
    @Override
    public void onFirstAction() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT, null).setType("image/*"),
                Constants.REQUEST_MODE_ALBUM);
    }

    /**
     * The file is kept because the REQUEST_CAMERA branch of onActivityResult re-reads photoFile.
     */
    @Override
    public void onSecondAction() {
        photoFile = ImageFileHelper.takePhoto(this);
    }

    public Member getTargetMember() {
        return targetMember;
    }

    public Member getSelfMember() {
        return selfMember;
    }

    @Override
    public void initData() {
        // Only the cached-room path sets conversation synchronously; the query and create
        // callbacks load history themselves, so loading here is limited to that case.
        if (conversation != null) {
            loadChatHistory();
        }
    }

    /**
     * @see #clickListener
     */
    @Override
    public void initListener() {
        binding.selectPhotoButton.setOnClickListener(clickListener);
        binding.sendButton.setOnClickListener(clickListener);
        binding.toolbarLayout.setOnClickListener(clickListener);

        binding.etContent.setOnEditorActionListener(new EditorActionListener(this));
        binding.toolbarLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        setupTitleBar();
        // Pull-to-refresh loads older messages here, not new ones; see onRefresh.
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#820010"));

        chatAdapter = new ChatMessageAdapter(this);
        // The adapter's own load-more footer is switched off because paging is done through the
        // refresh layout.
        chatAdapter.hideLoadMore();
        chatAdapter.onFinishLoadMore(true);
        binding.chatList.setLayoutManager(new LinearLayoutManager(this));
        binding.chatList.setAdapter(chatAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the camera branch of onActivityResult find photoFile after the activity is
        // recreated while the camera app is open.
        ImageFileHelper.saveFile(outState, "photo_file", photoFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoFile = ImageFileHelper.restoreFile(savedInstanceState, "photo_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.REQUEST_MODE_ALBUM:
                    // The selected image is loaded from its content Uri and written to a new local
                    // path, and that copy is sent.
                    photoFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromUri(this, data.getData()),
                            ImageFileHelper.createImagePath());
                    sendImageFile(photoFile);
                    break;
                case ImageFileHelper.REQUEST_CAMERA:
                    if (data == null && resultCode != RESULT_OK) {
                        return;
                    } else {
                        // Reads the photo the camera wrote to photoFile, re-saves it to a new path
                        // and sends the copy.
                        photoFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(photoFile.getAbsolutePath()),
                                ImageFileHelper.createImagePath());
                        sendImageFile(photoFile);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        onLeftClick();
    }

    @Subscribe
    public void onMessageReceiveEvent(MessageReceiveEvent event) {
        logger.i(event.toString());
        // The message is appended only if the adapter exists, the event is for a private
        // conversation, the message was not sent by this user, and it comes from the member shown
        // here.
        if (chatAdapter != null
                && Strings.isEquals(event.getType(), "PrivateConversation")
                && !IMMessage.isFromMe(event.getMessage())
                && Strings.isEquals(event.getMessage().getFrom(), targetMember.getUser_id())) {
            logger.d("onMessageReceiveEvent:run here");
            appendMessage(event.getMessage());
        }
    }

    /**
     * Posted once a message is sent (ConversationHelper.sendMessage): the rows are drawn again, so
     * a sent image's row drops its progress shade (ImageUploadCallback cleared showPercent).
     */
    @Subscribe
    public void onUpdateChatListEvent(UpdateChatListEvent event) {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // With no rows there is no oldest message to page from, so the spinner is stopped after
        // 200 ms. Otherwise the page before the first row is requested.
        if (chatAdapter.size() == 0) {
            binding.chatList.postDelayed(new StopRefreshRunnable(this), 200L);
        } else {
            ConversationHelper.queryMessagesBefore(targetMember.getUser_id(), chatAdapter.get(0).getMessage()
                    , new LoadMessagesCallback(this));
        }
    }

    /**
     * 权限请求结果
     *
     * @param requestCode  请求id
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; granting the first permission opens the photo menu.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showMenuDialog();
            } else {
                ToastHelper.showMessage(getBaseContext(), "无法获取相关图文信息");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CacheUtil.checkStatus();
    }
}
