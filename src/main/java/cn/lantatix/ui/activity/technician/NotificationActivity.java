/*
 * Shows notifications in three tabs whose meaning depends on the login role read from Config. Each
 * tab has its own InformAdapter and its own last-seen id for paging. A load sends the tab's type
 * string and last id, and the results come back through callback objects that hold this activity.
 * loadInforms records each tab's newest creation time in latestTimes. After every tab has reported
 * on the first load, selectLatestTab switches to the newest one. Pull-to-refresh, load-more, Otto
 * events and push types reload or switch tabs, and edit mode reveals bulk mark-read and
 * delete-read actions for the current tab.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.InformBinding;
import cn.lantatix.entity.Clickable;
import cn.lantatix.entity.Inform;
import cn.lantatix.ui.adapter.InformAdapter;
import cn.lantatix.ui.dialog.ConfirmDialog;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.event.IndexEvent;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.ui.event.NotificationEvent;
import cn.lantatix.ui.widget.TabBarView;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;
import cn.lantatix.util.WrappableLinearLayoutManager;

import com.daimajia.swipe.util.Attributes;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.widget.SwipeRefreshView;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NotificationActivity
        extends BaseActivity
        implements View.OnClickListener,
        InformAdapter.InformActionListener,
        TabBarView.TabChangeListener, LoadMoreListener,
        SwipeRefreshView.OnRefreshListener {
    InformBinding binding;
    /**
     * True only when Config's "login_type" equals "employer"; it selects the API, tab titles and
     * type strings throughout.
     */
    boolean isEmployer;
    ConfirmDialog setAllReadDialog;
    ConfirmDialog deleteAllDialog;
    /**
     * Gates onLoadMore; onRefresh sets it back to false before reloading.
     */
    boolean canLoadMore = false;
    int counter = 0;
    /**
     * Tab position 1 to 3 as used by the tab bar; it starts at 1 because initAdapters attaches the
     * first tab's adapter.
     */
    private int currentTab = 1;
    /**
     * "0" requests the first page; the refresh methods reset to it and onLoadMore replaces it with
     * the last shown item's id.
     */
    private String firstTabLastId = "0";
    private String secondTabLastId = "0";
    private String thirdTabLastId = "0";
    private InformAdapter firstTabAdapter;
    private InformAdapter secondTabAdapter;
    private InformAdapter thirdTabAdapter;
    private TitleBarViewModel titleBar;
    /**
     * Initial Clickable shared by all three adapters; toggleEditMode later hands each adapter a
     * new one.
     */
    private Clickable clickable;
    /**
     * Keys "1", "2" and "3" are tab positions, and values are ISO 8601 creation times. Once all
     * three keys are present, the first-load tab choice can run.
     */
    private Map<String, String> latestTimes;
    /**
     * Cleared by the first selectLatestTab call from loadInforms, so later loads do not change the
     * selected tab.
     */
    private boolean isFirstLoad = true;

    /**
     * A read flag of "1" means the row is already read, so no request is sent. Otherwise the
     * role's API is called, and the callback gets the adapter and position of the row to update.
     */
    private void markItemRead(InformAdapter adapter, int position) {
        Inform inform = (Inform) adapter.get(position);
        if (inform.getRead().equals("1"))
            return;
        if (isEmployer)
            ServiceHolder.getEmployerApi()
                    .markNotificationRead(inform.getId())
                    .enqueue(new MarkInformReadCallback(this, adapter, position));
        else
            ServiceHolder.getEmployeeApi()
                    .markNotificationRead(inform.getId())
                    .enqueue(new MarkInformReadCallback(this, adapter, position));
    }

    /**
     * An empty list gets a placeholder row, ends load-more and records a time in early 2000, so
     * that tab loses to any later time in selectLatestTab. Otherwise row 0's creation time is
     * taken as the tab's newest. The first-load check runs only in the non-empty branch.
     */
    void loadInforms(InformAdapter adapter, String type) {
        if (Collections.isEmpty(adapter.getData())) {
            adapter.add(new EmptyViewModel("暂无通知"));
            adapter.notifyDataSetChanged();
            adapter.onFinishLoadMore(true);
            saveLatestTime(type, "2000-01-01T00:00:01.000Z");
        } else {
            saveLatestTime(type, ((Inform) adapter.get(0)).getCreatedAt());
            // Once all three tabs have reported, jump to the one with the newest notification
            if (isFirstLoad && latestTimes.size() == 3) {
                isFirstLoad = false;
                selectLatestTab();
            }
        }
    }

    private void requestInforms(InformAdapter adapter, String inboxType, String id) {
        // Employer list request; the callback receives the id sent, the adapter and the type so it
        // can fill the right tab.
        ServiceHolder.getEmployerApi()
                .getLatestNotificationsByType(inboxType, id)
                .enqueue(new NotificationListCallback(this, id, adapter, inboxType));
    }

    private void loadTabCountsEmployer(TabBarView.TabBarBuilder builder) {
        // The callback receives the tab bar's builder to apply the unread counts.
        ServiceHolder.getEmployerApi()
                .getUnreadNotifications()
                .enqueue(new UnreadCountCallback(this, builder));
    }

    private void handlePushType(String type) {
        // Each push type maps to one tab: job_invite and job_apply go to 1, job_confirm and
        // job_rec to 2, and job_remind and job_confirm_ok to 3. onTabSelected swaps the list
        // adapter and setCurrentItem moves the bar. Unknown types change nothing.
        switch (type) {
            case "job_invite":
                onTabSelected(1);
                binding.tabBar.setCurrentItem(1);
                break;
            case "job_confirm":
                onTabSelected(2);
                binding.tabBar.setCurrentItem(2);
                break;
            case "job_remind":
                onTabSelected(3);
                binding.tabBar.setCurrentItem(3);
                break;
            case "job_apply":
                onTabSelected(1);
                binding.tabBar.setCurrentItem(1);
                break;
            case "job_rec":
                onTabSelected(2);
                binding.tabBar.setCurrentItem(2);
                break;
            case "job_confirm_ok":
                onTabSelected(3);
                binding.tabBar.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    private void saveLatestTime(String type, String createdAt) {
        // Employer and employee types share keys: apply and invit become "1", rec and
        // employee_confirm "2", employer_confirm and remind "3". A repeat save overwrites, so the
        // map never exceeds three entries. Unlisted types store nothing.
        switch (type) {
            case "apply":
                latestTimes.put("1", createdAt);
                break;
            case "rec":
                latestTimes.put("2", createdAt);
                break;
            case "employer_confirm":
                latestTimes.put("3", createdAt);
                break;
            case "invit":
                latestTimes.put("1", createdAt);
                break;
            case "employee_confirm":
                latestTimes.put("2", createdAt);
                break;
            case "remind":
                latestTimes.put("3", createdAt);
                break;
        }
    }

    private String getStringById(int id) {
        return getResources().getString(id);
    }

    /**
     * Parses an ISO 8601 time from position 0. On ParseException it logs and returns the current
     * time, which then ranks as the newest in selectLatestTab.
     */
    private Date parseDate(String time) {
        Date date = new Date();
        try {
            date = ISO8601Utils.parse(time, new ParsePosition(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private void deleteInform(InformAdapter adapter, int adapterPosition) {
        // The loading indicator is shown before the id is read and the request is sent; the
        // callback gets the adapter and position of the row being deleted.
        LoadingHelper.showMaterLoading(this, "删除中...");
        String id = ((Inform) adapter.get(adapterPosition)).getId();
        if (isEmployer)
            ServiceHolder.getEmployerApi().deleteNotification(id)
                    .enqueue(new DeleteInformCallback(this, adapter, adapterPosition));
        else
            ServiceHolder.getEmployeeOrderApi()
                    .deleteNotification(id)
                    .enqueue(new DeleteInformCallback(this, adapter, adapterPosition));
    }

    private void requestDeletedInforms(InformAdapter adapter, String invit, String lastId) {
        // Employee list request; the callback gets the same details as in requestInforms.
        ServiceHolder.getEmployeeOrderApi()
                .getLatestNotifications(invit, lastId)
                .enqueue(new NotificationListCallback(this, lastId, adapter, invit));
    }

    private void loadTabCountsEmployee(TabBarView.TabBarBuilder builder) {
        ServiceHolder.getEmployeeApi()
                .getUnreadNotifications()
                .enqueue(new UnreadInviteCountCallback(this, builder));
    }

    private void initTitleBar() {
        // The right text set here is the same one toggleEditMode restores when edit mode ends.
        titleBar = new TitleBarViewModel(this, new NotificationTitleBarListener(this));
        titleBar.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        titleBar.setTitle("通知中心");
        titleBar.setRightText("编辑");
        binding.setViewModel(titleBar);
    }

    private void initTabs() {
        // Titles come from string resources chosen by role; setBuilder applies them to the bar.
        TabBarView.TabBarBuilder builder = binding.tabBar.getBuilder();
        if (isEmployer) {
            builder.setItem1(getStringById(R.string.job_application));
            builder.setItem2(getStringById(R.string.job_cover));
            builder.setItem3(getStringById(R.string.jobConfirm));
        } else {
            builder.setItem1(getStringById(R.string.job_invitation));
            builder.setItem2(getStringById(R.string.jobConfirm));
            builder.setItem3(getStringById(R.string.job_notification));
        }
        binding.tabBar.setBuilder(builder);
    }

    /**
     * The notification types (IS_APPLY, IS_RECOMMEND, IS_CONFIRM for employer; IS_INVITE,
     * IS_TO_CONFIRM, IS_REMIND for employee) come back as type in onActionClick and
     * onItemClick. Those switches map IS_APPLY to tab 1, IS_RECOMMEND to tab 2 and IS_CONFIRM to
     * tab 3.
     * Single mode keeps only one swiped row open at a time.
     */
    private void initAdapters() {
        clickable = new Clickable(true);
        if (isEmployer) {
            firstTabAdapter = new InformAdapter(this, Constants.IS_APPLY, clickable, this);
            secondTabAdapter = new InformAdapter(this, Constants.IS_RECOMMEND, clickable, this);
            thirdTabAdapter = new InformAdapter(this, Constants.IS_CONFIRM, clickable, this);
        } else {
            firstTabAdapter = new InformAdapter(this, Constants.IS_INVITE, clickable, this);
            secondTabAdapter = new InformAdapter(this, Constants.IS_TO_CONFIRM, clickable, this);
            thirdTabAdapter = new InformAdapter(this, Constants.IS_REMIND, clickable, this);
        }
        firstTabAdapter.setLoadMoreListener(this);
        firstTabAdapter.setMode(Attributes.Mode.Single);
        secondTabAdapter.setLoadMoreListener(this);
        secondTabAdapter.setMode(Attributes.Mode.Single);
        thirdTabAdapter.setLoadMoreListener(this);
        thirdTabAdapter.setMode(Attributes.Mode.Single);
        binding.rvInform.setLayoutManager(new WrappableLinearLayoutManager(this));
        // Attaching the first tab's adapter keeps the list in step with currentTab's starting
        // value of 1.
        binding.rvInform.setAdapter(firstTabAdapter);
    }

    /**
     * contentLayout's visibility serves as the mode flag, with GONE meaning normal mode. Entering
     * edit mode changes the title text, shows the layout and gives every adapter a non-clickable
     * Clickable; leaving reverses all three. setViewModel is called again so the new title text is
     * bound.
     */
    final void toggleEditMode() {
        if (binding.contentLayout.getVisibility() == View.GONE) {
            titleBar.setRightText("完成");
            binding.setViewModel(titleBar);
            binding.contentLayout.setVisibility(View.VISIBLE);
            firstTabAdapter.setClickable(new Clickable(false));
            secondTabAdapter.setClickable(new Clickable(false));
            thirdTabAdapter.setClickable(new Clickable(false));
        } else {
            titleBar.setRightText("编辑");
            binding.setViewModel(titleBar);
            binding.contentLayout.setVisibility(View.GONE);
            firstTabAdapter.setClickable(new Clickable(true));
            secondTabAdapter.setClickable(new Clickable(true));
            thirdTabAdapter.setClickable(new Clickable(true));
        }
    }

    private void loadFirstTabEmployer() {
        // Each tab loader passes the tab's current last id, so the same call serves the first page
        // and later pages.
        requestInforms(firstTabAdapter, "apply", firstTabLastId);
    }

    private void loadSecondTabEmployer() {
        requestInforms(secondTabAdapter, "rec", secondTabLastId);
    }

    private void loadThirdTabEmployer() {
        requestInforms(thirdTabAdapter, "employer_confirm", thirdTabLastId);
    }

    private void loadFirstTabEmployee() {
        requestDeletedInforms(firstTabAdapter, "invit", firstTabLastId);
    }

    private void loadSecondTabEmployee() {
        requestDeletedInforms(secondTabAdapter, "employee_confirm", secondTabLastId);
    }

    private void loadThirdTabEmployee() {
        requestDeletedInforms(thirdTabAdapter, "remind", thirdTabLastId);
    }

    private void selectLatestTab() {
        Date date1 = parseDate(latestTimes.get("1"));
        Date date2 = parseDate(latestTimes.get("2"));
        Date date3 = parseDate(latestTimes.get("3"));

        if (date1.equals(date2) && date2.equals(date3)) {
            return;
        }

        Date maxDate = date1.after(date2) ? date1 : date2;
        maxDate = maxDate.after(date3) ? maxDate : date3;
        if (maxDate.equals(date2)) {
            binding.tabBar.setCurrentItem(2);
            onTabSelected(2);
        } else if (maxDate.equals(date3)) {
            binding.tabBar.setCurrentItem(3);
            onTabSelected(3);
        } else {
            binding.tabBar.setCurrentItem(1);
            onTabSelected(1);
        }
    }

    final void refreshTabCounts() {
        // Counts are requested through the role's API, and the callback gets the builder.
        TabBarView.TabBarBuilder builder = binding.tabBar.getBuilder();
        if (isEmployer)
            loadTabCountsEmployer(builder);
        else
            loadTabCountsEmployee(builder);
    }

    private void refreshFirstTab() {
        // Clearing the rows and resetting the id to "0" makes the next request fetch the first
        // page again.
        firstTabAdapter.clear();
        firstTabLastId = "0";
        if (isEmployer)
            loadFirstTabEmployer();
        else
            loadFirstTabEmployee();
    }

    private void refreshSecondTab() {
        secondTabAdapter.clear();
        secondTabLastId = "0";
        if (isEmployer)
            loadSecondTabEmployer();
        else
            loadSecondTabEmployee();
    }

    private void refreshThirdTab() {
        thirdTabAdapter.clear();
        thirdTabLastId = "0";
        if (isEmployer)
            loadThirdTabEmployer();
        else
            loadThirdTabEmployee();
    }

    final void markAllReadAsEmployee() {
        // Acts only on the current tab's type; the result goes to RefreshCallback.
        LoadingHelper.showMaterLoading(this, "加载中...");
        ServiceHolder.getEmployeeApi()
                .markAllNotificationsRead(currentTabType())
                .enqueue(new RefreshCallback(this));
    }

    final void markAllReadAsEmployer() {
        // Employer counterpart of markAllReadAsEmployee, with NotificationSaveCallback.
        LoadingHelper.showMaterLoading(this, "加载中...");
        ServiceHolder.getEmployerApi()
                .markAllNotificationsRead(currentTabType())
                .enqueue(new NotificationSaveCallback(this));
    }

    final void deleteReadAsEmployee() {
        // Deletes the read notifications of the current tab's type only.
        LoadingHelper.showMaterLoading(this, "加载中...");
        ServiceHolder.getEmployeeApi()
                .deleteReadNotifications(currentTabType())
                .enqueue(new NotificationUpdateCallback(this));
    }

    final void deleteReadAsEmployer() {
        LoadingHelper.showMaterLoading(this, "加载中...");
        ServiceHolder.getEmployerApi()
                .deleteReadNotifications(currentTabType())
                .enqueue(new NotificationRefreshCallback(this));
    }

    /**
     * Loads the current tab from its stored last id without resetting it, then refreshes the
     * counts. An out-of-range tab returns before the count refresh.
     */
    final void loadCurrentTab() {
        switch (currentTab) {
            case 1:
                if (isEmployer)
                    loadFirstTabEmployer();
                else
                    loadFirstTabEmployee();
                break;
            case 2:
                if (isEmployer)
                    loadSecondTabEmployer();
                else
                    loadSecondTabEmployee();
                break;
            case 3:
                if (isEmployer)
                    loadThirdTabEmployer();
                else
                    loadThirdTabEmployee();
                break;
            default:
                return;
        }
        refreshTabCounts();
    }

    /**
     * Returns the type string for the current tab and role, or an empty string when currentTab is
     * outside 1 to 3.
     */
    private String currentTabType() {
        String type = "";
        switch (currentTab) {
            case 1:
                type = isEmployer ? "apply" : "invit";
                break;
            case 2:
                type = isEmployer ? "rec" : "employee_confirm";
                break;
            case 3:
                type = isEmployer ? "employer_confirm" : "remind";
                break;
            default:
                break;
        }
        return type;
    }

    ConfirmDialog.ConfirmListener createSetReadCallback() {
        // Listener for the set-all-read confirmation dialog built in onClick.
        return new MarkAllReadConfirmListener(this);
    }

    @Override
    public void onTabSelected(int position) {
        // Reselecting the same tab does nothing.
        if (currentTab == position)
            return;
        currentTab = position;
        // Only the list adapter is swapped here; nothing is loaded and the tab bar is not moved,
        // so callers such as handlePushType move the bar themselves.
        switch (position) {
            case 1:
                binding.rvInform.setAdapter(firstTabAdapter);
                break;
            case 2:
                binding.rvInform.setAdapter(secondTabAdapter);
                break;
            case 3:
                binding.rvInform.setAdapter(thirdTabAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionClick(int type, int position) {
        // The type is the one the adapter was built with, which tells which list the position
        // belongs to. Employer and employee constants route to the same three adapters.
        switch (type) {
            case Constants.IS_INVITE:
                deleteInform(firstTabAdapter, position);
                break;
            case Constants.IS_TO_CONFIRM:
                deleteInform(secondTabAdapter, position);
                break;
            case Constants.IS_REMIND:
                deleteInform(thirdTabAdapter, position);
                break;
            case Constants.IS_APPLY:
                deleteInform(firstTabAdapter, position);
                break;
            case Constants.IS_CONFIRM:
                deleteInform(thirdTabAdapter, position);
                break;
            case Constants.IS_RECOMMEND:
                deleteInform(secondTabAdapter, position);
                break;
            default:
                break;
        }

    }

    ConfirmDialog.ConfirmListener createDeleteCallback() {
        // Listener for the delete-read confirmation dialog built in onClick.
        return new DeleteReadConfirmListener(this);
    }

    @Override
    public void onItemClick(int type, int position) {
        // Same routing as onActionClick, but it marks the tapped row read.
        switch (type) {
            case Constants.IS_INVITE:
                markItemRead(firstTabAdapter, position);
                break;
            case Constants.IS_TO_CONFIRM:
                markItemRead(secondTabAdapter, position);
                break;
            case Constants.IS_REMIND:
                markItemRead(thirdTabAdapter, position);
                break;
            case Constants.IS_APPLY:
                markItemRead(firstTabAdapter, position);
                break;
            case Constants.IS_CONFIRM:
                markItemRead(thirdTabAdapter, position);
                break;
            case Constants.IS_RECOMMEND:
                markItemRead(secondTabAdapter, position);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeInitView() {
        // Sets the layout and keeps the binding; the role flag and time map must exist before any
        // load or callback uses them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inform);
        // Any login type other than "employer" is handled as an employee.
        isEmployer = Strings.isEquals(Config.getString("login_type"), "employer");
        // Starts empty, so the first-load tab choice waits for all three tabs to report.
        latestTimes = new HashMap<>();
    }

    @Override
    public void initData() {
        // Relies on the adapters from initView. All three tabs are requested so latestTimes can
        // fill up, and a push type in the intent is applied after the requests are sent.
        refreshTabCounts();
        if (isEmployer) {
            loadFirstTabEmployer();
            loadSecondTabEmployer();
            loadThirdTabEmployer();
        } else {
            loadFirstTabEmployee();
            loadSecondTabEmployee();
            loadThirdTabEmployee();
        }
        if (!Strings.isEmpty(getIntent().getStringExtra("type"))) {
            handlePushType(getIntent().getStringExtra("type"));
        }
    }

    @Override
    public void initListener() {
        binding.srvInform.setOnRefreshListener(this);
        binding.tabBar.setTabBarChangeListener(this);
        binding.tvSetAllRead.setOnClickListener(this);
        binding.tvDeleteAll.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Title bar, tabs, then adapters; each step uses the binding created in beforeInitView.
        initTitleBar();
        initTabs();
        initAdapters();
        binding.srvInform.setColorSchemeColors(getResources().getColor(R.color.titleColor));
    }

    @Subscribe
    public void newNotification(NotificationEvent event) {
        // Clears and reloads every tab from the first page, and refreshes the unread counts.
        refreshFirstTab();
        refreshSecondTab();
        refreshThirdTab();
        refreshTabCounts();
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new confirmation dialog and keeps it in a field, replacing the
        // previous one.
        switch (v.getId()) {
            case R.id.tv_set_all_read:
                setAllReadDialog = new ConfirmDialog(this, "全部标为已读?", createSetReadCallback());
                setAllReadDialog.show();
                break;
            case R.id.tv_delete_all:
                deleteAllDialog = new ConfirmDialog(this, "删除全部已读?", createDeleteCallback());
                deleteAllDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Nothing pages while canLoadMore is false.
        if (!canLoadMore)
            return;
        // Page on from the id of the last item shown in the current tab
        switch (currentTab) {
            case 1:
                // The last row of the tab is cast to Inform and its id becomes the paging cursor.
                firstTabLastId = ((Inform) firstTabAdapter.getData().get(firstTabAdapter.size() - 1)).getId();
                if (isEmployer)
                    loadFirstTabEmployer();
                else
                    loadFirstTabEmployee();
                break;
            case 2:
                secondTabLastId = ((Inform) secondTabAdapter.getData().get(secondTabAdapter.size() - 1)).getId();
                if (isEmployer)
                    loadSecondTabEmployer();
                else
                    loadSecondTabEmployee();
                break;
            case 3:
                thirdTabLastId = ((Inform) thirdTabAdapter.getData().get(thirdTabAdapter.size() - 1)).getId();
                if (isEmployer)
                    loadThirdTabEmployer();
                else
                    loadThirdTabEmployee();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onMessageReceiveEvent(MessageReceiveEvent event) {
        // Events of any other type are ignored here.
        if (Strings.isEquals(event.getType(), "PushConversation")) {
            // Clears and reloads the first two tabs from the first page for the current role; an
            // employer's confirmations (job_confirm_ok) are in the third tab.
            refreshFirstTab();
            refreshSecondTab();
            if (isEmployer) {
                refreshThirdTab();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Turned off first so a load-more cannot page from a list that is being cleared.
        canLoadMore = false;
        switch (currentTab) {
            case 1:
                refreshFirstTab();
                break;
            case 2:
                refreshSecondTab();
                break;
            case 3:
                refreshThirdTab();
                break;
            default:
                break;
        }
        // Counts for all tabs are refreshed, even though only the current tab's list reloads.
        refreshTabCounts();
    }

    @Subscribe
    public void rejectRecruit(IndexEvent event) {
        // An IndexEvent reloads the first two tabs from their first page and leaves the third tab
        // as it is.
        refreshFirstTab();
        refreshSecondTab();
    }
}
