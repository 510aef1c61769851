/*
 * Shows the user's orders in three tabs: pending (1), confirmed (2) and finished (3). Each tab has
 * its own OrderJobsAdapter, swapped into one RecyclerView. Every fetch goes through requestOrders,
 * whose OrderCallback calls back into renderOrders, showEmptyState and setEditing; paging sends
 * the last order id as a cursor, with "0" meaning the first page. The title bar's right button
 * toggles edit mode for the pending and finished tabs, where rows can be selected and deleted
 * through DeleteCallback. initListener and initData use adapters built in initView, so initView
 * has to run first.
 */
package cn.lantatix.ui.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.FragmentOrderListBinding;
import cn.lantatix.dto.OrderDTO;
import cn.lantatix.entity.Order;
import cn.lantatix.enums.OrderType;
import cn.lantatix.ui.adapter.OrderJobsAdapter;
import cn.lantatix.ui.activity.technician.NotificationActivity;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.event.ExperienceEvent;
import cn.lantatix.ui.event.IndexEvent;
import cn.lantatix.ui.event.NotificationEvent;
import cn.lantatix.ui.widget.TabBarView;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.fragment.BaseFragment;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单界面Fragment
 */

public class OrderFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OrderJobsAdapter.OrderSelectListener,
        TabBarView.TabChangeListener,
        TitleBarViewModel.TitleBarClickListener,
        LoadMoreListener {

    //待确认工作适配器
    private OrderJobsAdapter undeterminedAdapter;
    //已确认工作适配器
    private OrderJobsAdapter confirmedAdapter;
    //已完成工作适配器
    private OrderJobsAdapter finishedAdapter;
    //DataBinding
    FragmentOrderListBinding binding;
    private TitleBarViewModel titleBar;
    Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());
    /**
     * Type of the shown tab, used by refresh and load more; onTabSelected keeps it in step with
     * currentTab.
     */
    private OrderType orderType = OrderType.undetermin;

    private String lastOrderId = "0";
    /**
     * Tab index 1 to 3. Starting at 1 matches undeterminedAdapter being set first; the editing
     * code maps 1 to the pending list and every other value to the finished list.
     */
    private int currentTab = 1;
    //添加编辑
    boolean editMode = false;
    /**
     * Set only when a full page of 20 arrives and cleared by onRefresh; onLoadMore does nothing
     * while it is false.
     */
    private boolean hasMore = false;
    private int initialTab = 0;

    @Override
    public int getLayoutResourceId() {
        return 0;
    }

    @Override
    public void initData() {
        // The first page of each tab is fetched up front, so switching tabs only swaps adapters
        // and sends no request.
        requestOrders(undeterminedAdapter, OrderType.undetermin, "0");
        requestOrders(confirmedAdapter, OrderType.confirm, "0");
        requestOrders(finishedAdapter, OrderType.finish, "0");
    }

    @Override
    public void initListener() {
        binding.selectAllText.setOnClickListener(this);
        binding.tabBar.setTabBarChangeListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        undeterminedAdapter.setLoadMoreListener(this);
        confirmedAdapter.setLoadMoreListener(this);
        finishedAdapter.setLoadMoreListener(this);
        binding.deleteText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        setupRecyclerViews();
        //设置颜色
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#820010"));
    }

    private void setupTitleBar() {
        titleBar = new TitleBarViewModel(getContext(), this);
        titleBar.setTitle("我的工作");
        titleBar.setRightColor(Color.parseColor("#323232"));
        titleBar.setRightText("编辑");
        titleBar.setLeftIcon(R.drawable.ic_bell);
        // The bell shows the unread count cached in Config under unread_count, defaulting to 0.
        titleBar.setTag(Config.getInt("unread_count", 0));
        binding.setPresenter(titleBar);
    }

    private void setupRecyclerViews() {
        undeterminedAdapter = new OrderJobsAdapter(getContext(), Constants.IS_APPLY, this);
        // The confirmed adapter gets no selection listener, matching that tab having no edit mode.
        confirmedAdapter    = new OrderJobsAdapter(getContext(), Constants.IS_CONFIRM);
        finishedAdapter     = new OrderJobsAdapter(getContext(), Constants.IS_FINISH, this);
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contentList.setAdapter(undeterminedAdapter);
    }

    /**
     * lastOrderId is the cursor the request was made with. "0" means a refresh that replaces the
     * list; any other value appends.
     */
    void renderOrders(OrderDTO orderDTO, OrderJobsAdapter adapter, String lastOrderId) {
        if (orderDTO != null) {
            //判断为刷新还是加载更多
            if (Strings.isEquals("0", lastOrderId))
                adapter.clear();
            adapter.addAll(orderDTO.getData().getJobs());
            adapter.notifyDataSetChanged();
            //加载更多逻辑控制
            adapter.onFinishLoadMore(true);
            adapter.hideLoadMore();
            // A page under 20 rows is taken as the last one. With 7 rows load more is hidden; with
            // 20 rows it is enabled and hasMore is set so onLoadMore asks for the next page.
            if (orderDTO.getData().getJobs().size() < 20) {
                adapter.onFinishLoadMore(true);
                adapter.hideLoadMore();
            } else {
                adapter.enableLoadMore();
                hasMore = true;
            }
        }
    }

    /**
     * The EmptyViewModel row keeps the list from showing blank; isPlaceholder later recognises it,
     * so select, delete and edit skip it.
     */
    final void showEmptyState(OrderJobsAdapter adapter) {
        if (adapter.isEmpty()) {
            EmptyViewModel empty = new EmptyViewModel("暂无工作");
            adapter.add(empty);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabSelected(int position) {
        //切换不编辑模式
        editMode = false;
        // Positions outside 1 to 3 change no tab, but they still clear edit mode and hide the edit
        // bar.
        switch (position) {
            case 1:
                orderType = OrderType.undetermin;
                switchTab(1, undeterminedAdapter, "编辑");
                break;
            case 2:
                orderType = OrderType.confirm;
                // Empty right text leaves the confirmed tab without an edit label.
                switchTab(2, confirmedAdapter, "");
                break;
            case 3:
                orderType = OrderType.finish;
                switchTab(3, finishedAdapter, "编辑");
                break;
            default:
                break;
        }
        //切换时隐藏编辑按钮
        binding.editLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the tab is already shown, so reselecting keeps the current adapter and
     * title.
     */
    private void switchTab(int tab, OrderJobsAdapter adapter, String right) {
        if (currentTab != tab) {
            currentTab = tab;
            binding.contentList.setAdapter(adapter);
            editMode = false;
            setEditing(false);
            titleBar.setRightText(right);
            // Rebinding the presenter pushes the changed title bar text to the view.
            binding.setPresenter(titleBar);
        }
    }

    @Override
    public void onSelectChanged(boolean isAllSelect) {
        updateSelectAllState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                // Select all and delete act on the pending list on tab 1 and on the finished list
                // otherwise.
                OrderJobsAdapter adapter = currentTab == 1 ? undeterminedAdapter : finishedAdapter;
                toggleSelectAll(adapter);
                break;
            case R.id.tv_delete:
                adapter = currentTab == 1 ? undeterminedAdapter : finishedAdapter;
                deleteSelected(adapter);
                break;
            default:
                break;
        }
    }

    private boolean isPlaceholder(OrderJobsAdapter adapter) {
        // A list whose single item is null or an EmptyViewModel holds only the placeholder added
        // by showEmptyState, not a real order.
        return adapter != null && adapter.size() == 1 && (adapter.get(0) == null || adapter.get(0) instanceof EmptyViewModel);
    }

    private void toggleSelectAll(OrderJobsAdapter adapter) {
        // 占位对象不做处理
        if( isPlaceholder(adapter) ) return;
        
        if (adapter.isEmpty())
            binding.selectAllText.setSelected(false);
         else {
            // The button's new selected state is copied to every row, so one tap selects all rows
            // and the next tap clears them.
            binding.selectAllText.setSelected(!binding.selectAllText.isSelected());
            for (int i = 0; i < adapter.size(); i++) {
                ((Order.Jobs) adapter.get(i)).setSelected(binding.selectAllText.isSelected());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lights the select-all button only when every row of the current editable list is selected;
     * an empty list also counts as all selected. With three rows and one unselected, the button is
     * cleared.
     */
    private void updateSelectAllState() {
        boolean selectAll = true;
        List jobsList = currentTab == 1 ? undeterminedAdapter.getData() : finishedAdapter.getData();
        for (Object item : jobsList) {
            Order.Jobs model = (Order.Jobs) item;
            selectAll = !model.isSelected ? false : selectAll;
        }
        //全部选中，全选按钮选中
        if (selectAll)
            binding.selectAllText.setSelected(true);
         else
            //单个取消选中
            binding.selectAllText.setSelected(false);
        
    }

    @Override
    public void onRightClick() {
        // Entering edit mode needs a non-empty pending list, whichever tab is shown. Leaving it is
        // always allowed, because a true editMode passes the check.
        boolean isEmpty = undeterminedAdapter.isEmpty();
        if (!isEmpty || editMode) {
            editMode = !editMode;
            setEditing(editMode);
            // Both editable lists are redrawn so their rows pick up the new edit flag.
            undeterminedAdapter.notifyDataSetChanged();
            finishedAdapter.notifyDataSetChanged();
        } else
            ToastHelper.showMessage(getContext(), "已申请订单为空，不能编辑");
    }

    @Override
    public void onLeftClick() {
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        // Request code 0; onActivityResult rereads the unread count whatever the result.
        startActivityForResult(intent, 0);
    }

    private void deleteSelected(OrderJobsAdapter adapter) {
        if ( !isPlaceholder(adapter) ) {
            // Collects the order ids of the selected rows as integers for the delete request.
            List<Integer> selectedOrders = new ArrayList<>();
            for (int i = 0; i < adapter.size(); i++) {
                if (((Order.Jobs) adapter.get(i)).getIsSelected())
                    selectedOrders.add(Integer.valueOf(((Order.Jobs) adapter.get(i)).getOrderId()));
            }
            if (selectedOrders.size() <= 0)
                ToastHelper.showMessageMiddle(getActivity(), "请至少选择一个订单");
            else {
                // DeleteCallback.onFinish closes the loading dialog opened here, and
                // DeleteCallback.onSuccess removes the deleted rows.
                LoadingHelper.showMaterLoading(getActivity(), "删除订单中...");
                List<Integer> idList = (List) selectedOrders;
                Integer[] ids = idList.toArray(new Integer[idList.size()]);
                ServiceHolder.getEmployeeOrderApi().deleteOrders(ids).enqueue(new DeleteCallback(this, adapter));
                // The select-all button is cleared right away, before the server replies.
                binding.selectAllText.setSelected(false);
            }
        }
    }

    /**
     * Applies edit mode to the list picked by currentTab and shows or hides the bottom edit bar
     * and divider. It also switches the right label between 完成 and 编辑.
     */
    void setEditing(boolean editable) {
        OrderJobsAdapter adapter = currentTab == 1 ? undeterminedAdapter : finishedAdapter;
        setItemsEditable(editable, adapter);
        if (editable) {
            binding.editLayout.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            titleBar.setRightText("完成");
        } else {
            binding.editLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
            titleBar.setRightText("编辑");
        }
        binding.setPresenter(titleBar);
    }

    void setItemsEditable(boolean editable, OrderJobsAdapter adapter) {
        if( isPlaceholder(adapter) ) return;
        // Stops before the cast loop when the list is empty or starts with a null row.
        if( adapter.isEmpty() || adapter.get(0) == null ) return;
        for (int i = 0; i < adapter.size(); i++) {
            ((Order.Jobs) adapter.get(i)).setEdit(editable);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Refresh clears the load-more flag and requests page "0" of the shown tab, which
        // renderOrders then uses to replace the list.
        hasMore = false;
        requestOrders(currentAdapter(), orderType, "0");
    }

    /**
     * The lastOrderId field is only ever "0" in this class, so a reload replaces the whole list.
     */
    private void reloadOrders(OrderJobsAdapter adapter, OrderType orderType) {
        requestOrders(adapter, orderType, lastOrderId);
    }

    private void requestOrders(OrderJobsAdapter adapter, OrderType orderType, String lastOrderId) {
        // The cursor is handed to OrderCallback so that renderOrders can tell a refresh from an
        // appended page.
        ServiceHolder.getEmployeeOrderApi().getLatestOrders(orderType.toString(), lastOrderId)
                .enqueue(new OrderCallback(this, adapter, lastOrderId, orderType));
    }

    @Subscribe
    public void deleteRecruit(IndexEvent event) {
        // An IndexEvent from the event bus refreshes the shown tab with the spinner visible.
        binding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void newNotification(NotificationEvent event) {
        // Copies the latest unread count into the bound title bar when a notification arrives.
        TitleBarViewModel titleBar = binding.getPresenter();
        titleBar.setTag(Config.getInt("unread_count", 0));
        binding.setPresenter(titleBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TitleBarViewModel titleBar = binding.getPresenter();
        titleBar.setTag(Config.getInt("unread_count", 0));
        binding.setPresenter(titleBar);
    }

    @Override
    public void onLoadMore() {
        // Uses the last row's order id as the cursor. When the last row is not an order, "0" is
        // sent and the list is refreshed instead.
        if (hasMore)
            requestOrders(currentAdapter(), orderType, lastOrderIdOf(currentAdapter()));
    }

    private OrderJobsAdapter currentAdapter() {
        // 1 gives the pending list, 2 the confirmed list, and any other value the finished list.
        return currentTab == 1 ? undeterminedAdapter
             : currentTab == 2 ? confirmedAdapter
             : finishedAdapter;
    }

    private String lastOrderIdOf(OrderJobsAdapter adapter) {
        return adapter.size() > 0 && currentAdapter().get(adapter.size()-1) instanceof Order.Jobs ?
                ((Order.Jobs) adapter.get(adapter.size()-1)).getOrderId() : "0";
    }

    @Subscribe
    public void refresh(ExperienceEvent event) {
        // Only events with a true flag reload; the message names the list to refresh.
        if (event.getFlag())
            switch (event.getMessage()) {
                case "confirm":
                    reloadOrders(confirmedAdapter, OrderType.confirm);
                    // 确认后待确认列表同样需要刷新
                case "undetermin":
                    reloadOrders(undeterminedAdapter, OrderType.undetermin);
                    break;
                case "evaluate":
                    reloadOrders(finishedAdapter, OrderType.finish);
                    break;
                default:
                    break;
            }
    }
    
}
