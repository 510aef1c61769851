/*
 * Shows the employer's notifications of type "employer_confirm", paged by the id of the last row
 * already loaded. Every load goes through loadNotifications: initData, pull-to-refresh, load-more
 * and the two bus subscribers all reach it. Refreshes reset lastId to "0", while load-more uses
 * the last row's id. Results go to EmployerNotificationLoadCallback together with the cursor that
 * was requested, and swipe deletions go to EmployerNotificationRemoveCallback with the row
 * position. initView must build the adapter before initData or onLoadMore use it.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.EmployerNotificationBinding;
import cn.lantatix.entity.Clickable;
import cn.lantatix.entity.Inform;
import cn.lantatix.ui.adapter.InformAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.ui.event.NotificationEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.daimajia.swipe.util.Attributes;
import com.squareup.otto.Subscribe;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.util.Strings;

public class EmployerNotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, InformAdapter.InformActionListener,
		TitleBarViewModel.TitleBarClickListener, LoadMoreListener {

	EmployerNotificationBinding binding;
	InformAdapter adapter;
	/**
	 * Gates onLoadMore. It starts false and is not set anywhere in this class, so later pages are
	 * requested only after other code sets it to true.
	 */
	boolean hasMore = false;
	/**
	 * Paging cursor: "0" asks for the first page; any other value is the id of the last Inform
	 * already shown.
	 */
	private String lastId = "0";

	/**
	 * Adds a single "no notifications" placeholder row, and ends load-more with true, only when
	 * the adapter holds nothing; a non-empty adapter is left as it is.
	 */
	final void showEmptyPlaceholder(InformAdapter adapter) {
		if (adapter.isEmpty()) {
			adapter.add(new EmptyViewModel("暂无通知"));
			adapter.notifyDataSetChanged();
			adapter.onFinishLoadMore(true);
		}
	}

	private void loadNotifications(String lastId) {
		ServiceHolder.getEmployerApi()
				.getLatestNotificationsByType("employer_confirm", lastId)
				.enqueue(new EmployerNotificationLoadCallback(this, lastId));
	}

	private void setupTitleBar() {
		TitleBarViewModel viewModel = new TitleBarViewModel(this);
		viewModel.setTitle("通知中心");
		viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
		viewModel.setLeftIcon(R.drawable.ic_back);
		binding.setViewModel(viewModel);
	}

	private void setupRecycler() {
		adapter = new InformAdapter(this, Constants.IS_CONFIRM, new Clickable(false), this);
		adapter.setLoadMoreListener(this);
		adapter.setMode(Attributes.Mode.Single);
		binding.rvInform.setLayoutManager(new LinearLayoutManager(this));
		binding.rvInform.setAdapter(adapter);
	}

	private void refreshNotifications() {
		// The first page again, as a pull does: the server's rows with the new confirmation.
		onRefresh();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onActionClick(int type, int position) {
		LoadingHelper.showMaterLoading(this, "删除中...");
		// The row is read before the request so that its id can be sent; the remove callback only
		// receives the position.
		Inform inform = (Inform) adapter.get(position);
		ServiceHolder.getEmployerApi()
				.deleteNotification(inform.getId())
				.enqueue(new EmployerNotificationRemoveCallback(this, position));
	}

	@Override
	public void onItemClick(int type, int position) {

	}

	@Override
	public void beforeInitView() {
		binding = DataBindingUtil
				.setContentView(this, R.layout.activity_employer_notification);
	}

	@Override
	public void initData() {
		loadNotifications(lastId);
	}

	@Override
	public void initListener() {
		binding.srvInform.setOnRefreshListener(this);
	}

	@Override
	public void initView() {
		binding.srvInform.setColorSchemeColors(getResources().getColor(
				R.color.titleColor));
		setupTitleBar();
		setupRecycler();
	}

	/**
	 * Event-bus subscriber: any NotificationEvent reloads the first page.
	 */
	@Subscribe
	public void newNotification(NotificationEvent event) {
		refreshNotifications();
	}

	@Override
	public void onLoadMore() {
		if (hasMore) {
			// The last row becomes the cursor, so it must be an Inform. For example, rows with ids
			// 40, 39 and 38 give lastId "38".
			lastId = ((Inform) adapter.getData().get(adapter.size() - 1)).getId();
			loadNotifications(lastId);
		}
	}

	@Subscribe
	public void onMessageReceiveEvent(MessageReceiveEvent event) {
		// Only messages of type "PushConversation" trigger a reload; any other type is ignored.
		if (Strings.isEquals(event.getType(), "PushConversation")) {
			refreshNotifications();
		}
	}

	@Override
	public void onRefresh() {
		// Going back to "0" makes the next response count as the first page rather than a
		// continuation.
		lastId = "0";
		loadNotifications(lastId);
	}

}
