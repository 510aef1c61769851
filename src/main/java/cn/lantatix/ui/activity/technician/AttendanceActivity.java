/*
 * Shows a paged attendance list for the job whose id arrives in the JOB_ID intent extra. The page
 * field holds the next page to fetch. Pull-to-refresh resets it to 1 and calls loadPage, while
 * reaching the end of the list calls loadPage with the current value. onDataLoaded appends the
 * results and advances page. Loading more stops once a page returns fewer than 20 items, and an
 * empty list gets a placeholder row.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityAttendenceBinding;
import cn.lantatix.dto.AttendanceDTO;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.job.JobListAdapter;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;

public class AttendanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TitleBarViewModel.TitleBarClickListener, LoadMoreListener {
    JobListAdapter adapter;
    ActivityAttendenceBinding binding;
    /**
     * Next page number to request, starting at 1; onDataLoaded increments it after each page
     * arrives.
     */
    private int page = 1;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendence);
    }

    @Override
    public void initData() {
        binding.srvRefresh.post(new AttendanceRefreshRunnable(this));
    }

    final void onDataLoaded(AttendanceDTO result) {
        // Page 1 means a refresh, so earlier rows, including any empty placeholder, are dropped
        // first.
        if (page == 1) adapter.clear();
        // A full page of 20 keeps load-more on; e.g. 20 items leaves it enabled and the next call
        // asks for page 2, while 7 items switches it off.
        if (result.getData().size() < 20)
            adapter.onFinishLoadMore(true);
        else
            adapter.onFinishLoadMore(false);

        page++;
        adapter.addAll(result.getData());
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    private void showEmptyState() {
        // Runs after the new data is added, so the placeholder appears only when the whole list is
        // empty, and load-more is switched off so it stays the last row.
        if (adapter.size() <= 0) {
            adapter.add(new EmptyViewModel("暂无数据"));
            adapter.onFinishLoadMore(true);
            adapter.notifyDataSetChanged();
        }
    }

    final void loadPage() {
        ServiceHolder.getEmployeeOrderApi().getAttendDetail(getIntent().getStringExtra("JOB_ID"), String.valueOf(page)).enqueue(new AttendanceCallback(this));
    }

    @Override
    public void initListener() {
        binding.srvRefresh.setOnRefreshListener(this);
        adapter.setLoadMoreListener(this);
    }

    @Override
    public void initView() {
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, this);
        viewModel.setTitle("我的考勤");
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideMain));
        binding.setTitleBarViewModel(viewModel);
    }

    private void setupRecyclerView() {
        binding.srvRefresh.setColorSchemeColors(Color.parseColor("#820010"));
        binding.rvTimetable.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobListAdapter(this);
        // Load-more stays off until the first page returns 20 items.
        adapter.onFinishLoadMore(true);
        binding.rvTimetable.setAdapter(adapter);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }
}
