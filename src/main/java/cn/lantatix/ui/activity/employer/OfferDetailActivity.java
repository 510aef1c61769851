/*
 * Shows a job's recruitment detail and switches its list and bottom button by offerType. initView
 * reads the extras and builds the adapter. initData puts a header at index 0, then either uses the
 * RecruitDetail passed in or fetches it by job id through RecruitDetailCallback. refreshItems
 * replaces the header with the detail and appends count rows for the mode: four counts while
 * recruiting, one otherwise. setupActionButton wires the bottom button to ending the recruitment,
 * attendance or rating. For finished jobs, setupConfirmedUsers posts the confirmed worker ids, and
 * JobRatingActivity is opened with jobId, isEvaluated and evaluations. Bus events for
 * confirmations and finished ratings update the list in place.
 */
package cn.lantatix.ui.activity.employer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityOfferDetailBinding;
import cn.lantatix.entity.Demand;
import cn.lantatix.entity.Evaluation;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.entity.RecruitEmployee;
import cn.lantatix.ui.adapter.OfferDetailAdapter;
import cn.lantatix.ui.dialog.ConfirmDialog;
import cn.lantatix.ui.event.ConfirmEvent;
import cn.lantatix.ui.event.FlagEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class OfferDetailActivity extends BaseActivity implements ConfirmDialog.ConfirmListener, TitleBarViewModel.TitleBarClickListener {

    ActivityOfferDetailBinding binding;
    OfferDetailAdapter adapter;
    ConfirmDialog confirmDialog;
    RecruitDetail recruitDetail;
    int offerPosition;
    int position;
    /**
     * 0 means recruiting, 1 ongoing and 2 finished; setupActionButton also handles 5 by hiding the
     * bottom bar.
     */
    int offerType;
    String jobId;
    boolean isEvaluated = false;
    ArrayList<Evaluation> evaluations;
    private Demand demand;
    private Calendar calendar;
    private OnSingleClickListener confirmClick = new OfferDialogClickListener(this);
    private OnSingleClickListener attendClick = new OfferSignInClickListener(this);
    private OnSingleClickListener evaluateClick = new TechniciansInfoClickListener(this);
    private HashMap<String, Object> params;
    /**
     * Ids of the confirmed workers, rebuilt by setupConfirmedUsers before each submission.
     */
    private int[] userIds;

    private void setStatusType(String status){
        // An unrecognised status leaves offerType unchanged.
        switch (status) {
            case "recruiting":
                offerType = 0;
                break;
            case "ongoing":
                offerType = 1;
                break;
            case "finish":
                offerType = 2;
                break;
        }
    }

    private void submitConfirmedUsers(final ArrayList<RecruitEmployee> employees) {
        params.clear();
        // jobId must parse as an integer. The employees list is handed to the callback alongside
        // the request.
        params.put("job_id", Integer.valueOf(jobId));
        params.put("user_ids", userIds);
        ServiceHolder.getEmployerApi()
                .submitRemarks(params)
                .enqueue(new OfferEvaluationCallback(this, employees));
    }

    /**
     * The header goes in first so that refreshItems can replace it with set(0, ...). It is built
     * from demand at position when demand exists, otherwise it is empty.
     */
    private void addDetailHeader(){
        RecruitDetail detail;
        if (demand != null) {
            detail = new RecruitDetail(demand, position);
        } else {
            detail = new RecruitDetail();
        }
        adapter.add(detail);
        adapter.notifyDataSetChanged();
    }

    private void loadJobDetail() {
        LoadingHelper.showMaterLoading(OfferDetailActivity.this, "加载中...");
        if (demand == null) {
            jobId = getIntent().getStringExtra("JOB_ID");
            // The list rows build their ConfirmInfo from the adapter's job id.
            adapter.setJobId(jobId);
        } else {
            // With a demand, the job id comes from that demand's job at position, not from the
            // extra.
            jobId = demand.getJob().get(position).getJob_id();
        }
        ServiceHolder.getEmployerApi()
                .getRecruitDetail(jobId)
                .enqueue(new RecruitDetailCallback(this));
    }

    final void refreshItems() {
        adapter.set(0, recruitDetail);
        // The status is derived only when the extra did not already give a non-zero offerType.
        if (offerType == 0) {
            setStatusType(recruitDetail.getStatus());
        }
        // A recruiting job whose end is "1" is shown like an ongoing one, with the bottom bar
        // hidden and no padding.
        if (offerType == 0 && Strings.isEquals(recruitDetail.getEnd(), "1")){
            binding.flBottom.setVisibility(View.GONE);
            binding.rvContent.setPadding(0, 0, 0, 0);
            offerType = 1;
        }
        switch (offerType) {
            case 0:
                adapter.setMode(0);
                // Count rows follow the header in this order: undetermined, recommended, invited,
                // confirmed. Lists of 3, 1, 0 and 2 entries add "3", "1", "0" and "2".
                adapter.add(recruitDetail.getJobUndetermin().size() + "");
                adapter.add(recruitDetail.getJobRecommend().size() + "");
                adapter.add(recruitDetail.getJobInvit().size() + "");
                adapter.add(recruitDetail.getJobConfirm().size() + "");
                break;
            case 1:
                adapter.setMode(1);
                adapter.add(recruitDetail.getJobConfirm().size() + "");
                break;
            case 2:
                // A finished job also posts its confirmed worker ids before the single count row
                // is added.
                setupConfirmedUsers();
                adapter.setMode(2);
                adapter.setJobId(jobId);
                adapter.add(recruitDetail.getJobConfirm().size() + "");
                adapter.setEditable(isEvaluated);
                break;
        }
        adapter.notifyDataSetChanged();
    }
    
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("招聘详情");
        viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        binding.setViewModel(viewModel);
    }

    final void setupActionButton() {
        // This is skipped only when end is "1" and the extra offer_type is 0, the
        // recruiting-but-ended case whose bar refreshItems already hid.
        if (!recruitDetail.getEnd().equals("1") || getIntent().getExtras().getInt("offer_type") != 0) {
            // Once rating is done the bar stays hidden, but the button is still wired below.
            if (!isEvaluated) {
                binding.flBottom.setVisibility(View.VISIBLE);
            }
            switch (offerType){
                case 0:
                    binding.tvBottom.setOnClickListener(confirmClick);
                    break;
                case 1:
                    // Attendance is offered only after the start time; isStarted hides the bar
                    // otherwise.
                    if (isStarted()) {
                        binding.tvBottom.setText("考勤");
                        binding.tvBottom.setOnClickListener(attendClick);
                    }
                    break;
                case 2:
                    binding.tvBottom.setText("去评价");
                    binding.tvBottom.setOnClickListener(evaluateClick);
                    break;
                case 5:
                    binding.flBottom.setVisibility(View.GONE);
                    binding.rvContent.setPadding(0, 0, 0, 0);
                    break;
            }
        }
    }

    final void openJobRating(){
        // These extra keys match the ones JobRatingActivity reads in its initView.
        startActivity(new Intent(this, JobRatingActivity.class)
                .putExtra("jobId", jobId)
                .putExtra("is_evaluated", isEvaluated)
                .putExtra("evaluations", evaluations));
    }

    private boolean isStarted(){
        boolean isStarted = true;
        calendar = Calendar.getInstance();
        // Compares the current time in milliseconds with the parsed "from" time. A job that has
        // not started yet also hides the bottom bar as a side effect.
        if (calendar.getTime().getTime() < Date.parseFor(recruitDetail.getFrom()).getTime()){
            binding.flBottom.setVisibility(View.GONE);
            isStarted = false;
        }
        return isStarted;
    }

    private void setupConfirmedUsers(){
        // With no confirmed workers, the loading dialog is hidden and no request is sent or
        // listener set.
        if (Collections.isEmpty(recruitDetail.getJobConfirm())) {
            LoadingHelper.hideMaterLoading();
            return;
        }
        ArrayList<RecruitEmployee> employees = recruitDetail.getJobConfirm();
        userIds = new int[employees.size()];
        for (int i = 0; i < employees.size(); i++) {
            // Each worker id must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            userIds[i] = Integer.valueOf(employees.get(i).getId());
        }
        submitConfirmedUsers(employees);
        adapter.setEvaluateListener(new OfferDetailRefreshListener(this));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_detail);
    }

    @Override
    public void onConfirm() {
        LoadingHelper.showMaterLoading(OfferDetailActivity.this, "结束招聘中");
        ServiceHolder.getEmployerApi()
                .stopRecruit(jobId)
                .enqueue(new OfferTerminateCallback(this));
    }

    @Subscribe
    public void finishEvaluation(FlagEvent flagEvent) {
        LoadingHelper.showMaterLoading(this, "刷新中");
        // Clearing first means the list is empty before setupConfirmedUsers sends the request
        // again.
        evaluations.clear();
        setupConfirmedUsers();
        isEvaluated = flagEvent.getFlag();
        adapter.setEditable(true);
        adapter.notifyDataSetChanged();
        binding.flBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        addDetailHeader();
        recruitDetail = getIntent().getParcelableExtra("recruit_detail");
        if (recruitDetail == null) {
            loadJobDetail();
        } else {
            jobId = getIntent().getStringExtra("JOB_ID");
            adapter.setJobId(jobId);
            refreshItems();
            setupActionButton();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        demand = getIntent().getParcelableExtra("demand");
        offerPosition = getIntent().getIntExtra("offerPosition", 0);
        position = getIntent().getIntExtra("position", 0);
        // Reading "is_evaluated" and "offer_type" through getExtras() requires the intent to carry
        // extras.
        isEvaluated = getIntent().getExtras().getBoolean("is_evaluated", false);
        offerType = getIntent().getExtras().getInt("offer_type");
        params = new HashMap<>();
        evaluations = new ArrayList<>();
        setupTitleBar();
        adapter = new OfferDetailAdapter(this);
        adapter.hideLoadMore();
        adapter.onFinishLoadMore(true);
        // With a demand, the adapter gets its id and the job id at position before any data
        // arrives.
        if (demand != null) {
            adapter.setSource(demand.getId());
            adapter.setJobId(demand.getJob().get(position).getJob_id());
        }
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        confirmDialog = new ConfirmDialog(this, "确认结束？", this);
    }

    @Subscribe
    public void receiveConfirm(ConfirmEvent confirmEvent){
        // Only events whose position is below 10 reach the adapter; others are ignored here.
        if (confirmEvent.getPosition() < 10) {
            adapter.onConfirmEvent(confirmEvent);
        }
    }
}
