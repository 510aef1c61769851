/*
 * Shows chat rooms from ConversationHelper in a RecyclerView, with an edit mode, toggled from the
 * title bar, for checking and deleting rooms. Bus events (IM opened, private message received,
 * chat list updated) and onResume all call refreshRooms. It copies the helper's rooms into the
 * rooms field and gives the adapter a sorted copy. Sorting puts the newest rooms first and then
 * moves the room named "-1" to the top. An IM connection is requested through CacheUtil.connectIM
 * when the activity is created, each time the fragment is shown again, and on resume when the list
 * is empty.
 */
package cn.lantatix.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.databinding.FragmentChatBinding;
import cn.lantatix.entity.Room;
import cn.lantatix.event.OpenIMSuccessEvent;
import cn.lantatix.event.UpdateChatListEvent;
import cn.lantatix.ui.adapter.ChatListAdapter;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.ui.widget.ListDividerDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.im.CacheUtil;
import cn.lantatix.util.im.ConversationHelper;

import com.squareup.otto.Subscribe;

import io.galvafen.library.ui.fragment.BaseFragment;
import io.galvafen.library.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class ConversationListFragment extends BaseFragment
        implements View.OnClickListener, TitleBarViewModel.TitleBarClickListener {

    /**
     * Set in onCreateView and used by initView and initTitleBar, so it must be inflated before
     * they run.
     */
    public FragmentChatBinding binding;

    private ChatListAdapter adapter;

    private TitleBarViewModel titleBar;

    /**
     * Snapshot of the helper's rooms. It is replaced only when the helper reports at least one
     * room, so an empty helper leaves the previous rooms on screen.
     */
    private List<Room> rooms = new ArrayList<>();


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_chat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void initView() {
        initTitleBar();
        adapter = new ChatListAdapter(getContext(), this);
        // All rooms arrive at once, so load-more is hidden and marked finished up front.
        adapter.hideLoadMore();
        adapter.onFinishLoadMore(true);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, 0));
        binding.rvContent.setAdapter(adapter);
    }

    private void initTitleBar() {
        titleBar = new TitleBarViewModel(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        titleBar.setTitle("消息");
        titleBar.setLeftIcon(0);
        // onRightClick compares the right text against this exact string to tell which mode is
        // active.
        titleBar.setRightText("编辑");
        titleBar.setRightColor(getResources().getColor(R.color.text_black));
        titleBar.setTitleColor(getResources().getColor(R.color.titleColor));
        binding.setViewModel(titleBar);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.llyCheckAll.setOnClickListener(this);
        binding.tvBottom.setOnClickListener(this);
    }

    @Override
    public void onRightClick() {
        // The right text doubles as the mode state. "编辑" (edit) means not editing; a click
        // switches it to "完成" (done) and shows the check-all row. Leaving edit mode hides that row
        // and clears the check-all box. resetAdapter runs on both transitions, so the adapter's
        // edit mode flips along with the text.
        if (Strings.isEquals(titleBar.getRightText(), "编辑")) {
            titleBar.setRightText("完成");
            binding.setCheckAllVisible(true);
        } else {
            titleBar.setRightText("编辑");
            binding.setCheckAllVisible(false);
            binding.cbCheckAll.setChecked(false);
        }
        // 显示单选
        resetAdapter();
        binding.setViewModel(titleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opening IM here leads to OpenIMSuccessEvent, whose handler fills the list once rooms
        // exist.
        CacheUtil.connectIM();
    }

    @Subscribe
    public void onOpenIMSuccessEvent(OpenIMSuccessEvent event) {
        logger.d("onOpenIMSuccessEvent:PrivateMessageManager.getRoomSize():" + ConversationHelper.getRoomSize());
        // The adapter check covers events that arrive before initView has run. With no rooms, the
        // current list is left as it is.
        if (adapter != null && ConversationHelper.getRoomSize() != 0) {
            refreshRooms();
        }
    }

    @Subscribe
    public void onMessageReceiveEvent(MessageReceiveEvent event) {
        if (adapter != null && Strings.isEquals(event.getType(), "PrivateConversation")) {
            if (ConversationHelper.getRoomSize() != 0) {
                refreshRooms();
            }
        }
    }

    /**
     * Sorting works on a copy, so the rooms field keeps its order; null input gives an empty list.
     * Example: rooms at times 5 and 9 plus a "-1" room at time 1 sort to 9, 5, -1. The "-1" room
     * is then moved to the front: -1, 9, 5.
     */
    private List<Room> sortRooms(List<Room> rooms) {
        List<Room> copyRooms = new ArrayList<>();
        if (rooms != null) {
            copyRooms.addAll(rooms);
            Collections.sort(copyRooms, new RoomTimeComparator(this));
            Room sysRoom = null;
            for (int i = 0; i < copyRooms.size(); i++) {
                // Only the first room named "-1" is pinned; any later one keeps its time-sorted
                // place.
                if (Strings.isEquals(copyRooms.get(i).getName(), "-1")) {
                    sysRoom = copyRooms.get(i);
                    break;
                }
            }
            if (sysRoom != null) {
                copyRooms.remove(sysRoom);
                copyRooms.add(0, sysRoom);
            }
        }
        return copyRooms;
    }

    private void refreshRooms() {
        if (ConversationHelper.getRoomSize() != 0) {
            rooms.clear();
            rooms.addAll(ConversationHelper.getRooms());
        }
        // The list view is hidden when no rooms are known, and shown otherwise.
        if (rooms.size() == 0) {
            binding.rvContent.setVisibility(View.GONE);
        } else {
            binding.rvContent.setVisibility(View.VISIBLE);
        }
        // The adapter's contents are fully replaced on every refresh instead of being merged.
        adapter.clear();
        adapter.addAll(sortRooms(rooms));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        logger.e("resume");
        super.onResume();
        // With rooms available, stale last messages are updated before the list is rebuilt.
        // Otherwise an empty adapter triggers a fresh IM connection.
        if (adapter != null && ConversationHelper.getRoomSize() != 0) {
            updateLastMessages();
            refreshRooms();
        } else if (adapter.getItemCount() == 0) {
            logger.e("restart IM");
            CacheUtil.connectIM();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible again, an IM connection is requested to bring the
        // conversations up to date.
        if (!hidden) {
            // 更新会话
            CacheUtil.connectIM();
        }

    }

    @Subscribe
    public void updateChatList(UpdateChatListEvent event) {
        refreshRooms();
    }


    public void resetAdapter() {
        adapter.toggleEditMode();
    }

    private void updateLastMessages() {
        // Only rooms flagged as needing an update reload their last message. Clearing the flag
        // lets the next resume skip them.
        for (Room r : ConversationHelper.getRooms()) {
            if (r.isNeedUpdate()) {
                r.updateLastMessage();
                r.setNeedUpdate(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_check_all:
                // The check-all box and the adapter's selection are toggled together.
                // notifyDataSetChanged then redraws each row's check state.
                if (binding.cbCheckAll.isChecked()) {
                    binding.cbCheckAll.setChecked(false);
                    adapter.uncheckAll();
                } else {
                    binding.cbCheckAll.setChecked(true);
                    adapter.checkAll();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_bottom:
                deleteCheckedRooms();
                break;
        }
    }

    private void deleteCheckedRooms() {
        // This local list shadows the rooms field; deleted rooms also leave the field, so that a
        // later refresh can't bring them back. Checked rooms are collected first so that removals
        // don't happen while adapter.getData() is being iterated.
        List<Room> rooms = new ArrayList<>();
        for (Room r : adapter.getData()) {
            if (r.isChecked()) {
                rooms.add(r);
            }
        }
        for (Room r : rooms) {
            r.remove();
            adapter.remove(r);
            this.rooms.remove(r);
        }
        adapter.notifyDataSetChanged();
        // After deletion the check-all box and every remaining row are reset to unchecked, so the
        // next check-all starts fresh.
        rooms.clear();
        binding.cbCheckAll.setChecked(false);
        adapter.uncheckAll();
    }

    @Override
    public void onLeftClick() {

    }
}
