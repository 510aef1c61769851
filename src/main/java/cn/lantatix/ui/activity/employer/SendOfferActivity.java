/*
 * Lets an employer pick jobs from their posted demands and send one invitation for them to the
 * user whose id arrives in the "userId" extra. Demands load page by page through loadDemands, with
 * lastId "0" for the first page and the last demand's id as the cursor for later pages;
 * pull-to-refresh rewinds the cursor. submitOffer gathers every selected job across all demands
 * into a single request.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.SendOfferBinding;
import cn.lantatix.dto.InviteDemandDTO;
import cn.lantatix.entity.Demand;
import cn.lantatix.entity.Job;
import cn.lantatix.ui.adapter.OfferAdapter;
import cn.lantatix.ui.widget.ListDividerDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//发送邀请
public class SendOfferActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        TitleBarViewModel.TitleBarClickListener, LoadMoreListener {
    SendOfferBinding binding;
    OfferAdapter adapter;
    /**
     * Set after each page: true when that page came back with fewer than 20 demands.
     */
    boolean noMoreData = true;
    private String userId;
    private String[] jobIds;
    private String lastId = "0";
    private List<String> selectedJobIds;
    OnSingleClickListener sendClickListener = new SendOfferSubmitClickListener(this);

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_offer);
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        selectedJobIds = new ArrayList<>();
        // Queues the first load on the container's message queue instead of running it during
        // setup.
        binding.swContainer.post(new SendOfferRefreshTask(this));
    }

    @Override
    public void initListener() {
        binding.swContainer.setOnRefreshListener(this);
        // adapter is created in initView, which must run first.
        adapter.setLoadMoreListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        adapter = new OfferAdapter(this, Constants.OFFER_TYPE_SEND);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new ListDividerDecoration(this, 1));
        binding.rvContent.setAdapter(adapter);
        binding.tvBottom.setClickable(false);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    final void loadDemands() {
        ServiceHolder.getEmployerApi().getInvitedDemands(lastId, userId).enqueue(new InviteDemandCallback(this));
    }

    final void showDemands(InviteDemandDTO data) {
        // The first page replaces the list; later pages append to it.
        if (isFirstPage()) {
            adapter.clear();
        }
        adapter.addAll(data.getData());
        adapter.notifyDataSetChanged();
        // e.g. 20 returned demands leave paging open, while 12 mark the end.
        noMoreData = data.getData().size() < 20;
    }

    final void showError(String err) {
        ToastHelper.showMessage(getBaseContext(), err);
        // When the very first load fails and nothing is shown, the close task runs 700 ms after
        // the toast.
        if (isFirstPage() && Collections.isEmpty(adapter.getData())) {
            binding.swContainer.postDelayed(new SendOfferCloseTask(this), 700);
        }
    }

    private void sendInvite(HashMap<String, Object> params) {
        ServiceHolder.getEmployerApi().confirmInvitation(params).enqueue(new SendInvitationCallback(this));
    }

    final void submitOffer(List<Demand> demands) {
        selectedJobIds.clear();
        // Walks every job of every demand and keeps only the selected ones, so selections from
        // several demands go into one invitation.
        for (int i = 0; i < demands.size(); i++) {
            List<Job> jobs = demands.get(i).getJob();
            for (Job job : jobs) {
                if (job.isSelected()) {
                    selectedJobIds.add(job.getJob_id());
                }
            }
        }
        // With nothing selected, no request is sent.
        if (Collections.isEmpty(selectedJobIds)) {
            ToastHelper.showMessage(getBaseContext(), "请选择岗位");
            return;
        }
        jobIds = new String[selectedJobIds.size()];
        for (int i = 0; i < selectedJobIds.size(); i++) {
            jobIds[i] = selectedJobIds.get(i);
        }
        logger.d("jobIds:" + jobIds);

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        // Job ids are sent as a String array under "job_id", and the loading dialog is shown
        // before the request goes out.
        params.put("job_id", jobIds);
        LoadingHelper.showMaterLoading(this, "邀请发送中……");
        sendInvite(params);
    }

    final void showNoJobsHint() {
        // Runs the finish task 700 ms after the hint, and only when the first page came back
        // empty.
        if (isFirstPage() && Collections.isEmpty(adapter.getData())) {
            ToastHelper.showMessage(getBaseContext(), "你还没有发布职位");
            binding.swContainer.postDelayed(new SendOfferFinishTask(this), 700);
        }
    }

    private boolean isFirstPage() {
        // The first page is recognised by the cursor still being "0".
        return Strings.isEquals("0", lastId);
    }

    @Override
    public void onRefresh() {
        lastId = "0";
        loadDemands();
    }

    @Override
    public void onLoadMore() {
        // The cursor for the next page is the id of the last demand shown.
        lastId = ((Demand) adapter.get(adapter.size() - 1)).getId();
        loadDemands();
    }

    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("发送邀请");
        viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        binding.setViewModel(viewModel);
    }
}
