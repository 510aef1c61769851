package cn.lantatix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.databinding.FragmentListTechniciansBinding;
import cn.lantatix.ui.adapter.TechnicianListAdapter;
import cn.lantatix.ui.event.NotificationEvent;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.fragment.BaseFragment;

public class TalentSquareFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, LoadMoreListener {
    @Override
    public int getLayoutResourceId() {
        // Returns 0 because the view is inflated through the data binding in onCreateView.
        return 0;
    }

    /**
     * Static so that the static activation check and the helper callbacks can reach it. Each
     * onCreateView replaces it, so the latest view wins.
     */
    static FragmentListTechniciansBinding binding;

    TechnicianListAdapter adapter;


    /**
     * Shared by all instances and written only by CheckActivationCallback.
     */
    static boolean accountInactive = false;

    boolean noMoreData = false; // 是否加载完毕
    /**
     * Starts at 1. EmployeeListCallback advances it only after a full page.
     */
    int page = 1;

    int unreadCount = 0;


    /**
     * Re-checks only while the account is inactive. Once it is active, no further request is sent.
     */
    public static void refreshAccountState() {
        if (accountInactive) {
            checkAccountActivation();
        }
    }

    public static boolean isAccountInactive() {
        return accountInactive;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListTechniciansBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        checkAccountActivation();
        // Posted to the view's queue so the refresh indicator is set after the current UI pass.
        binding.swContainer.post(new RefreshRunnable(this));
    }

    @Override
    public void initListener() {
        binding.ivSearch.setOnClickListener(toolbarClickListener);
        binding.ivLeft.setOnClickListener(toolbarClickListener);
        binding.tvRight.setOnClickListener(toolbarClickListener);

        binding.swContainer.setOnRefreshListener(this);
        // Relies on initView having created adapter.
        adapter.setLoadMoreListener(this);

        // 账号未激活处理
        binding.itemInactive.sendLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.swContainer.setColorSchemeColors(getResources().getColor(R.color.titleColor));
        adapter = new TechnicianListAdapter(getContext());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_5)));
        binding.rvContent.setAdapter(adapter);

        loadUnreadCount();
    }


    /**
     * 加载未读消息数量
     */
    private void loadUnreadCount() {
        ServiceHolder.getEmployerApi().getUnreadNotifications().enqueue(new UnreadCountCallback(this));
    }


    /**
     * 检查账号激活
     */
    private static void checkAccountActivation() {
        ServiceHolder.getAccountApi().checkEmailConfirm().enqueue(new CheckActivationCallback());
    }



    /*
        加载数据
     */
    final void loadEmployees() {
        ServiceHolder.getEmployerApi().getLatestEmployees(page).enqueue(new EmployeeListCallback(this));

    }


    @Override
    public void onLoadMore() {
        loadEmployees();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_send:
                sendInvitation();
                break;
        }
    }

    public void sendInvitation() {
        LoadingHelper.showMaterLoading(getContext(), "发送邀请邮件中");
        ServiceHolder.getAccountApi().sendEmail().enqueue(new InvitationCallback(this));
    }

    private OnSingleClickListener toolbarClickListener = new ToolbarClickListener(this);

    @Subscribe
    public void newNotification(NotificationEvent event) {
        // The count is read from the stored "unread_count" value, defaulting to 0, not fetched
        // from the server.
        binding.setCount(Config.getInt("unread_count", 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 matches the startActivityForResult call in ToolbarClickListener. The
            // result code is ignored.
            case 0:// 更新未读通知数量
                binding.setCount(Config.getInt("unread_count", 0));
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes EmployeeListCallback clear the adapter before adding.
        page = 1;
        loadEmployees();
    }


}
