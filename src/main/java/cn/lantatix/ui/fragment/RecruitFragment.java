/*
 * Lists demands from the employer API in three tabs, recruiting, ongoing and finished, numbered 1
 * to 3, each with its own OfferAdapter swapped into one RecyclerView. initData posts
 * RecruitRefreshTask, which loads all three from offset 0, while pull to refresh reloads only the
 * tab in currentTab. Pages come back through RecruitDataCallback to onDemandsLoaded, and each
 * tab's load-more listener asks for the next page with a demand id as the offset. Otto subscriber
 * methods reload the recruiting tab, or select a tab and refresh.
 */
package cn.lantatix.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.FragmentMyOfferBinding;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.DemandDTO;
import cn.lantatix.ui.activity.employer.EditOfferActivity;
import cn.lantatix.ui.adapter.OfferAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.event.DemandPublishedEvent;
import cn.lantatix.ui.event.FlagEvent;
import cn.lantatix.ui.event.NotificationEvent;
import cn.lantatix.ui.event.PairEvent;
import cn.lantatix.ui.widget.ListDividerDecoration;
import cn.lantatix.ui.widget.TabBarView;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.fragment.BaseFragment;

/**
 * 我的招聘
 */
public class RecruitFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        TabBarView.TabChangeListener, TitleBarViewModel.TitleBarClickListener {
    FragmentMyOfferBinding binding;
    OfferAdapter recruitAdapter;
    OfferAdapter ongoingAdapter;
    OfferAdapter finishedAdapter;

    /**
     * 1 recruiting, 2 ongoing, 3 finished; it starts at 1 to match recruitAdapter being set in
     * initView.
     */
    private int currentTab = 1;

    /**
     * Made in field initializers, before initView creates the adapters; initListener attaches
     * them.
     */
    private LoadMoreListener recruitLoadMoreListener = new RecruitLoadMoreListener(this);

    private LoadMoreListener ongoingLoadMoreListener = new OngoingLoadMoreListener(this);

    private LoadMoreListener finishedLoadMoreListener = new FinishedLoadMoreListener(this);

    @Override
    public int getLayoutResourceId() {
        return 0;
    }

    @Override
    public void initData() {
        // Posted to the refresh view so the spinner and the three loads run from its message queue
        // instead of inside initData.
        binding.swipeRefresh.post(new RecruitRefreshTask(this));
    }

    @Override
    public void initListener() {
        recruitAdapter.setLoadMoreListener(recruitLoadMoreListener);
        ongoingAdapter.setLoadMoreListener(ongoingLoadMoreListener);
        finishedAdapter.setLoadMoreListener(finishedLoadMoreListener);

        binding.tabBar.setTabBarChangeListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();

        // 配置刷新颜色
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#820010"));
        // 初始化适配器
        recruitAdapter = new OfferAdapter(getContext(), Constants.OFFER_TYPE_RECRUITING);
        // Each adapter starts with load-more finished; onDemandsLoaded reopens it when a full page
        // arrives.
        recruitAdapter.onFinishLoadMore(true);
        ongoingAdapter = new OfferAdapter(getContext(), Constants.OFFER_TYPE_ONGOING);
        ongoingAdapter.onFinishLoadMore(true);
        finishedAdapter = new OfferAdapter(getContext(), Constants.OFFER_TYPE_FINISH);
        finishedAdapter.onFinishLoadMore(true);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.addItemDecoration(new ListDividerDecoration(getContext(), 1));
        binding.rvContent.setAdapter(recruitAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyOfferBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private <T extends BaseDTO> ApiCallback createCallback(OfferAdapter adapter, boolean refresh) {
        return new RecruitDataCallback(this, adapter, refresh);
    }

    private void refreshCurrentTab() {
        // Resets load-more on the current tab's adapter, then reloads that tab from offset 0 with
        // clearing.
        switch (currentTab) {
            case 1:
                resetLoadMore(recruitAdapter);
                loadRecruiting("0", true);
                break;
            case 2:
                resetLoadMore(ongoingAdapter);
                loadOngoing("0", true);
                break;
            case 3:
                resetLoadMore(finishedAdapter);
                loadFinished("0", true);
                break;
        }
    }

    /**
     * Swaps adapters only on a real change, so reselecting the current tab does nothing; switching
     * never reloads.
     */
    private void switchTab(int tab, OfferAdapter adapter) {
        if (tab != currentTab) {
            currentTab = tab;
            binding.rvContent.setAdapter(adapter);
        }
    }

    /**
     * A null response changes nothing. A refresh clears the adapter first. A page under 20 demands
     * ends load-more, so 12 items hide it while exactly 20 enable it for another page. The
     * placeholder is added only when the adapter is still empty after the page is added.
     */
    final void onDemandsLoaded(DemandDTO response, OfferAdapter adapter, boolean isRefresh) {
        if (response != null) {
            if (isRefresh) {
                adapter.clear();
            }

            if (response.getData().getDemands().size() < 20) {
                adapter.hideLoadMore();
                adapter.onFinishLoadMore(true);
            } else {
                adapter.onFinishLoadMore(false);
                adapter.enableLoadMore();
            }

            adapter.addAll(response.getData().getDemands());
            adapter.notifyDataSetChanged();

            showEmptyPlaceholder(adapter);
        }
    }

    private void resetLoadMore(OfferAdapter adapter) {
        adapter.hideLoadMore();
        adapter.onFinishLoadMore();
        adapter.onFinishLoadMore(true);
    }

    void loadRecruiting(String offset, boolean isRefresh) {
        // The status string picks the tab's list; offset "0" asks for the first page, and
        // load-more passes a demand id instead.
        ServiceHolder.getEmployerApi().getRecruitments(offset, "recruiting").enqueue(createCallback(recruitAdapter, isRefresh));
    }

    /**
     * Counts by size(), so the placeholder itself makes the adapter non-empty until a refresh
     * clears it.
     */
    private void showEmptyPlaceholder(OfferAdapter adapter) {
        if (adapter.size() == 0) {
            adapter.add(new EmptyViewModel("暂无招聘"));
            adapter.notifyDataSetChanged();
        }
    }

    final void loadOngoing(String offset, boolean isRefresh) {
        ServiceHolder.getEmployerApi().getRecruitments(offset, "ongoing").enqueue(createCallback(ongoingAdapter, isRefresh));
    }

    final void loadFinished(String offset, boolean isRefresh) {
        ServiceHolder.getEmployerApi().getRecruitments(offset, "finish").enqueue(createCallback(finishedAdapter, isRefresh));
    }

    private void setupTitleBar() {
        TitleBarViewModel titleBar = new TitleBarViewModel(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        titleBar.setTitle("我的招聘");
        titleBar.setLeftIcon(0);
        titleBar.setRightIcon(R.drawable.ic_recruit);
        titleBar.setTitleColor(getResources().getColor(R.color.titleColor));

        binding.setViewModel(titleBar);
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onTabSelected(int item) {
        switch (item) {
            case 1:
                switchTab(1, recruitAdapter);
                break;
            case 2:
                switchTab(2, ongoingAdapter);
                break;
            case 3:
                switchTab(3, finishedAdapter);
                break;
        }
    }

    @Override
    public void onRightClick() {
        // Posting a new demand is refused while TalentSquareFragment reports the account inactive.
        if (TalentSquareFragment.isAccountInactive()) {
            ToastHelper.showMessage(getContext(), "账号未激活");
        } else {
            startActivity(new Intent(getContext(), EditOfferActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        refreshCurrentTab();
    }

    @Subscribe
    public void newNotification(NotificationEvent event) {
        // Refreshes only the recruiting list, whichever tab is shown, without turning on the
        // spinner.
        loadRecruiting("0", true);
    }

    @Subscribe
    public void stopOffer(PairEvent event) {
        // Shows the spinner, then refreshes the tab in currentTab.
        binding.swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void finishEvaluation(FlagEvent event) {
        // Selects the finished tab in the tab bar, then refreshes through onRefresh, which reloads
        // the list for currentTab.
        binding.tabBar.setCurrentItem(3);
        onRefresh();
    }

    @Subscribe
    public void publishDemand(DemandPublishedEvent event){
        // Selects the recruiting tab, then refreshes the same way.
        binding.tabBar.setCurrentItem(1);
        onRefresh();
    }
}
