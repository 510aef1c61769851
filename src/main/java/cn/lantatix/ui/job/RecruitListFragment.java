/*
 * Loads pages of square jobs from the employee API into a RecommendJobsAdapter, and the current
 * sort picks the request. Credit pages by page number, while time and filter use the id of the
 * last job shown as a cursor. Pull-to-refresh, a sort tap and a filter event all go through
 * onRefresh, which resets both cursors so that renderJobs knows to clear the list. onLoadMore
 * moves one cursor forward instead. Each answer returns through RecruitListCallback, which calls
 * renderJobs, stops the spinner, tells the adapter whether more pages exist and toggles the empty
 * text.
 */
package cn.lantatix.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.FragmentTechnicianSquareBinding;
import cn.lantatix.dto.OfferDTO;
import cn.lantatix.entity.RecommendJobs;
import cn.lantatix.ui.activity.technician.FilterActivity;
import cn.lantatix.ui.adapter.RecommendJobsAdapter;
import cn.lantatix.ui.event.ParamsEvent;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 招聘广场: the jobs of the square, sorted by time (tv_time toggles new_desc / new_asc), by the
 * employer's credit, or by the filter that FilterActivity posts as a ParamsEvent.
 */
public class RecruitListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListener {

    FragmentTechnicianSquareBinding binding;
    RecommendJobsAdapter adapter;
    /**
     * One of the Constants.SORT_* values; the filter with no params lists every job.
     */
    private String sort = Constants.SORT_FILTER;
    /**
     * The params of the last ParamsEvent, sent again to FilterActivity as FILTER_DATA.
     */
    private HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Cursors: the id of the last job shown (time and filter) and the page number from 1 (credit).
     */
    private int lastJobId = 0;
    private int page = 1;
    /**
     * True once a page holds fewer than 20 jobs; passed to adapter.onFinishLoadMore.
     */
    boolean noMoreData = false;

    @Override
    public int getLayoutResourceId() {
        // No layout id is given here, because onCreateView builds the view from the data binding.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTechnicianSquareBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(getContext(), new SquareSearchListener(this));
        titleBarViewModel.setTitle("招聘广场");
        titleBarViewModel.setLeftIcon(0);
        titleBarViewModel.setRightIcon(R.drawable.ic_search);
        binding.setPresenter(titleBarViewModel);
        binding.recruitList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recruitList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_4)));
        adapter = new RecommendJobsAdapter(getContext(), false);
        // Load-more starts switched off on the empty list. The first finished request turns it on
        // or off again from noMoreData.
        adapter.onFinishLoadMore(true);
        binding.recruitList.setAdapter(adapter);
        binding.refreshView.setColorSchemeColors(getResources().getColor(R.color.titleColor));
    }

    @Override
    public void initData() {
        reload();
    }

    @Override
    public void initListener() {
        binding.refreshView.setOnRefreshListener(this);
        adapter.setLoadMoreListener(this);
        binding.timeFrame.setOnClickListener(this);
        binding.creditFrame.setOnClickListener(this);
        binding.filterFrame.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_time:
                // Only new_desc turns into new_asc; any other sort, including credit and filter,
                // becomes new_desc. So the first tap always shows the newest jobs first.
                sort = Constants.SORT_NEW_DESC.equals(sort) ? Constants.SORT_NEW_ASC : Constants.SORT_NEW_DESC;
                reload();
                break;
            case R.id.fl_credit:
                sort = Constants.SORT_CREDIT;
                reload();
                break;
            case R.id.fl_filter:
                // FilterActivity restores every key it wrote, so FILTER_DATA goes only once it has posted.
                Intent intent = new Intent(getContext(), FilterActivity.class);
                if (!filterParams.isEmpty()) {
                    intent.putExtra("FILTER_DATA", filterParams);
                }
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onParamsEvent(ParamsEvent event) {
        // A filter event replaces the stored params and switches back to filter sort, which drops
        // a time or credit choice.
        filterParams = event.getParams();
        sort = Constants.SORT_FILTER;
        reload();
    }

    private void reload() {
        // The spinner is shown by hand, because setRefreshing(true) does not call the refresh
        // listener, so onRefresh is called directly.
        binding.refreshView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Both cursors back at their start mark a first page, which renderJobs tests to replace
        // the list rather than append.
        lastJobId = 0;
        page = 1;
        loadJobs();
    }

    @Override
    public void onLoadMore() {
        if (Constants.SORT_CREDIT.equals(sort)) {
            // Credit pages hold 20 jobs, so the next page follows from the count. For example, 40
            // jobs loaded gives page 3.
            page = adapter.size() / 20 + 1;
        } else {
            // Time and filter requests continue after the id of the last job in the adapter.
            lastJobId = Integer.parseInt(((RecommendJobs.Jobs) adapter.get(adapter.size() - 1)).getId());
        }
        loadJobs();
    }

    private void loadJobs() {
        Call<OfferDTO> call;
        // The default branch serves both time sorts, and only new_asc sends "asc".
        switch (sort) {
            case Constants.SORT_CREDIT:
                call = ServiceHolder.getEmployeeApi().getCreditSquare(page, "desc");
                break;
            case Constants.SORT_FILTER:
                call = ServiceHolder.getEmployeeApi().filterSquare(filterParams, lastJobId);
                break;
            default:
                call = ServiceHolder.getEmployeeApi().getLatestSquare(lastJobId, Constants.SORT_NEW_ASC.equals(sort) ? "asc" : "desc");
                break;
        }
        call.enqueue(new RecruitListCallback(this));
    }

    /**
     * The first page replaces the list, later pages append.
     */
    void renderJobs(OfferDTO offerDTO) {
        // A missing data block counts as no jobs. On a first page the list is still cleared, so an
        // empty answer empties it.
        List<RecommendJobs.Jobs> jobs = offerDTO.getData() == null ? null : offerDTO.getData().getJobs();
        if (lastJobId == 0 && page == 1) {
            adapter.clear();
        }
        if (jobs != null) {
            adapter.addAll(jobs);
        }
        adapter.notifyDataSetChanged();
        // Pages of 20 are expected. For example, 20 jobs leaves load-more on, while 7 jobs or none
        // turns it off.
        noMoreData = jobs == null || jobs.size() < 20;
    }

    final void showEmptyState() {
        // This is called after every finished request, failed ones included, so the text follows
        // whatever the adapter holds.
        binding.emptyText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
