/*
 * Shows one employer's details followed by their job demands in a single RecyclerView, with
 * demands paged 20 at a time. initView builds the adapter, initListener attaches load-more to it,
 * and initData requests the employer detail. bindEmployerDetail puts that detail first in the list
 * and, unless the screen came from chat, asks for the first page of recruiting demands.
 * appendDemands adds each page, onLoadMore asks for the next one through the cursor fields, and
 * onJobTypeChanged restarts paging for another status tab.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.databinding.EmployerInfoBinding;
import cn.lantatix.dto.DemandDTO;
import cn.lantatix.dto.EmployerDetailDTO;
import cn.lantatix.entity.Demand;
import cn.lantatix.entity.EmployerDetail;
import cn.lantatix.enums.OfferJobType;
import cn.lantatix.ui.adapter.EmployerInfoAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘方信息
 */
public class EmployerInfoActivity extends BaseActivity implements EmployerInfoAdapter.OnJobTypeChangeListener, TitleBarViewModel.TitleBarClickListener, LoadMoreListener {

    private EmployerInfoBinding binding;
    private String jobId;
    /**
     * Set from the loaded detail in bindEmployerDetail; requestDemands sends it, so demands can
     * only be asked for after the detail has arrived.
     */
    private String employerId;
    private EmployerInfoAdapter adapter;
    /**
     * Kept so appendDemands can put it back at the top when a first page rebuilds the list.
     */
    private EmployerDetail.Detail employerDetail;
    /**
     * "0" asks the server for the first page; any other value is the id of the last Demand of the
     * previous page.
     */
    private String lastDemandId = "0";
    /**
     * Id of the last Demand in the most recent full page, counting ones that were filtered out.
     */
    private String pageEndDemandId = "0";
    /**
     * 1 is recruiting, 2 ongoing and 3 finish, so onLoadMore requests the same status as the
     * current tab.
     */
    private int currentTab = 1;
    private boolean fromChat = false;
    /**
     * Turns true only after a full page of 20; while false, onLoadMore does nothing.
     */
    private boolean hasMore = false;

    /**
     * 招聘方信息的数据
     */
    final void appendDemands(DemandDTO demands) {
        // A cursor of "0" marks a first page, so the list is rebuilt from the employer detail
        // alone before demands are added.
        if (lastDemandId.equals("0")) {
            adapter.clear();
            adapter.add(employerDetail);
            adapter.notifyDataSetChanged();
        }
        adapter.addAll(filterValidDemands(demands));
        adapter.notifyDataSetChanged();
        // The page size is tested on the raw server list, not the filtered one. Example: 20
        // demands with 3 lacking jobs adds 17, stores the 20th id as the cursor and keeps paging;
        // 19 demands end paging.
        if (demands.getData().getDemands().size() < 20) {
            hasMore = false;
            adapter.onFinishLoadMore(true);
            adapter.hideLoadMore();
        } else {
            List<Demand> page = demands.getData().getDemands();
            pageEndDemandId = page.get(page.size() - 1).getId();
            adapter.enableLoadMore();
            hasMore = true;
        }
    }

    /**
     * 招聘方个人信息
     */
    final void bindEmployerDetail(EmployerDetailDTO employerDetailDTO) {
        if (employerDetailDTO != null) {
            employerDetail = employerDetailDTO.getData().getDetail();
            employerId = employerDetail.getId();
            adapter.add(employerDetail);
            adapter.notifyDataSetChanged();
            // When opened from chat no demands are requested; load-more is ended and the list
            // frozen, so only the detail shows.
            if (!fromChat) {
                requestDemands(lastDemandId, OfferJobType.recruiting.toString());
            } else {
                adapter.onFinishLoadMore(true);
                adapter.hideLoadMore();
                binding.rvInfo.setLayoutFrozen(true);
            }
        }
    }


    /**
     * 请求招聘信息
     */
    private void requestDemands(String lastDemandId, String status) {
        ServiceHolder.getEmployeeOrderApi().getRecruitment(employerId, lastDemandId, status)
                .enqueue(new EmployerDemandCallback(this));
    }

    /**
     * 获取有效招聘信息
     */
    private List<Demand> filterValidDemands(DemandDTO demandDTO) {
        // Drops demands whose job list is empty and keeps the order of the rest.
        List<Demand> rs = new ArrayList<>();
        for (Demand d : demandDTO.getData().getDemands()) {
            if (d.getJob().size() != 0) {
                rs.add(d);
            }
        }
        return rs;
    }


    /**
     * 设置titlebar
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, this);
        viewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideMain));
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("招聘方详情");
        binding.setViewModel(viewModel);
    }

    /**
     * 加載招聘方詳情
     */
    private void loadEmployerDetail() {
        // This local id only feeds the detail request; the employerId field is set later from the
        // response.
        String employerId = getIntent().getStringExtra("EMPLOYER_ID");
        ServiceHolder.getEmployeeApi().getRecruitDetail(employerId)
                .enqueue(new EmployerInfoCallback(this));
    }

    /**
     * 设置列表
     */
    private void setupList() {
        adapter = new EmployerInfoAdapter(this, this, jobId, fromChat);
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvInfo.setAdapter(adapter);
    }

    /**
     * 空的占位符
     */
    final void showEmptyPlaceholder() {
        // A size of 1 means only the employer detail is listed, so the "no recruiting" placeholder
        // goes below it.
        if (adapter.size() == 1) {
            EmptyViewModel emptyViewModel = new EmptyViewModel("暂无招聘");
            adapter.add(emptyViewModel);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onJobTypeChanged(OfferJobType status) {
        // Paging stops until the new tab's first full page arrives, so a load-more during the
        // switch cannot use the old tab's cursor.
        hasMore = false;
        LoadingHelper.showMaterLoading(this, "加载中");
        if (status == OfferJobType.recruiting) {
            currentTab = 1;
        }

        if (status == OfferJobType.ongoing) {
            currentTab = 2;
        }

        if (status == OfferJobType.finish) {
            currentTab = 3;
        }
        // Resetting the cursor makes appendDemands clear the previous tab's demands.
        lastDemandId = "0";
        requestDemands(lastDemandId, status.toString());
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employer_info);
        jobId = getIntent().getStringExtra("JOB_ID");
        fromChat = getIntent().getBooleanExtra("IS_FROM_CHAT", false);
    }

    @Override
    public void initData() {
        loadEmployerDetail();
    }

    @Override
    public void initListener() {
        // The adapter is created in setupList, so initView must run before this.
        adapter.setLoadMoreListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        setupList();
    }

    @Override
    public void onLoadMore() {
        // A currentTab outside 1 to 3 falls to default and requests nothing.
        if (hasMore) {
            switch (currentTab) {
                case 1:
                    // The cursor is the id of the last Demand of the previous page. hasMore is only
                    // true after a full page was appended.
                    lastDemandId = pageEndDemandId;
                    requestDemands(lastDemandId, OfferJobType.recruiting.toString());
                    break;
                case 2:
                    lastDemandId = pageEndDemandId;
                    requestDemands(lastDemandId, OfferJobType.ongoing.toString());
                    break;
                case 3:
                    lastDemandId = pageEndDemandId;
                    requestDemands(lastDemandId, OfferJobType.finish.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
