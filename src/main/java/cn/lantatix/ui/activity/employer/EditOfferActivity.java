/*
 * Drives the demand-publishing form, a RecyclerView whose OfferJobAdapter holds two placeholder
 * items with the jobs inserted between them. A job at list index i therefore sits at adapter
 * position i + 1. jobs keeps the OfferJob objects and jobMaps their request maps in the same
 * order. jobs is handed to AddJobActivity, and the results come back as Otto events to addPosition
 * and editJob. Saving reads the header from the adapter and validates it. It then either asks the
 * employer API for a demand id or, when offerId is set, builds params and publishes directly.
 */
package cn.lantatix.ui.activity.employer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditOfferBinding;
import cn.lantatix.entity.OfferJob;
import cn.lantatix.entity.OfferJobHeader;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.adapter.OfferJobAdapter;
import cn.lantatix.ui.dialog.ConfirmDialog;
import cn.lantatix.ui.event.OfferJobEvent;
import cn.lantatix.ui.event.OfferJobPositionEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

import java.util.ArrayList;
import java.util.HashMap;

import org.litepal.crud.DataSupport;

/***
 * 发布需求界面
 */
public class EditOfferActivity extends BaseActivity
        implements OfferJobAdapter.OfferJobListener, ConfirmDialog.ConfirmListener, TitleBarViewModel.TitleBarClickListener {

    /**
     * Package-visible and read on save to choose between a first publish and an update; no code in
     * this class assigns it.
     */
    String                                 offerId;
    private ActivityEditOfferBinding       binding;
    private ConfirmDialog                  deleteDialog;
    private OfferJobAdapter                adapter;
    private int                            deletePosition;
    /**
     * Parallel to jobs: entry i is the request map built from jobs.get(i), and the two lists must
     * always change together.
     */
    private ArrayList<HashMap<String, String>> jobMaps;
    private HashMap<String, Object>            params;
    private ArrayList<OfferJob>                jobs;
    private OfferJobHeader                     header;


    /**
     * Writes the API field names for one job into the given map. The count is turned into a
     * string, and an empty priority or remarks is stored as an empty string.
     */
    private void fillJobMap(final HashMap<String, String> jobMap, OfferJob offerJob) {
        jobMap.put("skill_id", offerJob.getSkillId());
        jobMap.put("work_content_id", offerJob.getWorkContentId());
        jobMap.put("number", offerJob.getCount() + "");
        jobMap.put("salary", offerJob.getSalary());
        jobMap.put("billing", offerJob.getBilling());
        jobMap.put("priority", Strings.isEmpty(offerJob.getPriority()) ? ""
                : offerJob.getPriority());
        jobMap.put("remarks", Strings.isEmpty(offerJob.getRemarks()) ? "" : offerJob.getRemarks());
        logger.i("job:" + jobMap.toString());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPositionClick(int position) {
        startActivity(new Intent(this, AddJobActivity.class).putExtra("OfferJobs", jobs)
                                                            .putExtra("position", position)
                                                            .putExtra("isEdit", true));
    }

    @Override
    public void onAddPosition() {
        startActivity(new Intent(this, AddJobActivity.class).putExtra("OfferJobs", jobs)
                                                            .putExtra("isEdit", false));
    }

    @Override
    public void onPositionDelete(int position) {
        // Converts the adapter position to a list index, so the first job at adapter position 1
        // becomes index 0. The deletion itself waits for onConfirm.
        deletePosition = position - 1;
        deleteDialog.show();
    }

    @Override
    public void onConfirm() {
        // Removes the same job from both lists and from the adapter, where it sits one position
        // later.
        jobMaps.remove(deletePosition);
        jobs.remove(deletePosition);
        adapter.remove(deletePosition + 1);
        adapter.notifyDataSetChanged();
    }

    private void initTitleBar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this);
        titleBarModel.setTitle("发布需求");
        titleBarModel.setTitleColor(getResources().getColor(R.color.titleColor));
        titleBarModel.setLeftIcon(R.drawable.ic_back);
        titleBarModel.setRightText("发布");
        binding.setModel(titleBarModel);
    }

    private void checkBaseData() {
        // If either the local skill table or the local work-content table is empty, the type data
        // is loaded again.
        if (DataSupport.count(Skill.class) == 0 || DataSupport.count(WorkContent.class) == 0) {
            AppUtils.loadTechnicalTypes((Context) this);
        }
    }

    /**
     * Fills the shared params map from the current header and jobMaps, then sends it. It expects
     * header to be set and the loading indicator already shown, as onRightClick does.
     */
    final void prepareUpdate() {
        header.setDetail_address(buildFullAddress());
        params.put("id", offerId);
        params.put("introduction", header.getIntroduction());
        params.put("project_type_id", header.getProjectTypeId());
        params.put("from", header.getFrom());
        params.put("to", header.getTo());
        params.put("province_id", header.getProvinceId());
        params.put("city_id", header.getCityId());
        params.put("address", header.getAddress());
        params.put("payment", header.getPayment());
        params.put("detail_address", header.getDetail_address());
        params.put("jobs", jobMaps);
        requestUpdate();
    }

    private String buildFullAddress() {
        // When the province and city names are equal, the name is written only once. With both "A"
        // and address "B" the result is "AB"; "P", "C" and "B" give "PCB".
        if (Strings.isEquals(header.getProvinceName(), header.getCityName())) {
            return header.getCityName() + header.getAddress();
        }
        return header.getProvinceName() + header.getCityName() + header.getAddress();
    }

    private void requestPublish() {
        // A first publish only fetches a demand id here; no publish request is sent from this
        // method.
        LoadingHelper.showMaterLoading(this, "发布中...");
        ServiceHolder.getEmployerApi()
                     .getDemandId()
                     .enqueue(new EditOfferCallback(this));
    }

    private void requestUpdate() {
        ServiceHolder.getEmployerApi()
                     .publishDemand(params)
                     .enqueue(new EditOfferPublishCallback(this));
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_offer);
    }

    @Subscribe
    public void addPosition(OfferJobEvent offerJobEvent) {
        OfferJob offerJob = offerJobEvent.getOfferJob();
        HashMap<String, String> jobMap = new HashMap<>();
        fillJobMap(jobMap, offerJob);
        jobMaps.add(jobMap);
        jobs.add(offerJob);
        // Inserts just before the trailing placeholder, which keeps the job at list index i at
        // adapter position i + 1.
        adapter.add(adapter.getItemCount() - 1, offerJob);
        adapter.notifyDataSetChanged();
        binding.rvContent.scrollToPosition(adapter.getItemCount());
    }

    @Subscribe
    public void editJob(OfferJobPositionEvent event) {
        OfferJob offerJob = event.getOfferJob();
        // The existing map is refilled in place, so the set call stores the same object again.
        // jobs and the adapter receive the new OfferJob.
        HashMap<String, String> jobMap = jobMaps.get(event.getPosition());
        fillJobMap(jobMap, offerJob);
        jobMaps.set(event.getPosition(), jobMap);
        jobs.set(event.getPosition(), offerJob);
        adapter.set(event.getPosition() + 1, offerJob);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true when a check fails, after a toast names the first missing field. The checks run
     * in order: introduction, project type, dates, city, address, then at least one job.
     */
    private boolean validateForm() {
        if (Strings.isEmpty(header.getIntroduction())) {
            ToastHelper.showMessage(this, "请填写项目简介");
            return true;
        } else if (Strings.isEmpty(header.getProjectTypeId())) {
            ToastHelper.showMessage(this, "请选择项目类型");
            return true;
        } else if (Strings.isEmpty(header.getFrom()) || Strings.isEmpty(header.getTo())) {
            ToastHelper.showMessage(this, "请选择项目日期");
            return true;
        } else if (Strings.isEmpty(header.getProvinceId()) || Strings.isEmpty(header.getCityId())) {
            ToastHelper.showMessage(this, "请选择项目城市");
            return true;
        } else if (Strings.isEmpty(header.getAddress())) {
            ToastHelper.showMessage(this, "请填写工作地点");
            return true;
        } else if (jobMaps.size() == 0) {
            ToastHelper.showMessage(this, "请添加职位");
            return true;
        }
        return false;
    }

    @Override
    public void onRightClick() {
        // The header is read from the adapter again on each save, so validation and the request
        // both use the form as it is now.
        header = adapter.getHeader();
        if (validateForm()) {
            return;
        }

        if (Strings.isEmpty(offerId)) {
            requestPublish();
        } else {
            LoadingHelper.showMaterLoading(this, "发布中...");
            prepareUpdate();
        }
    }

    @Override
    public void initView() {
        initTitleBar();
        deleteDialog = new ConfirmDialog(this, "确定删除此岗位？", this);
        adapter = new OfferJobAdapter(this);
        adapter.onFinishLoadMore(true);
        adapter.hideLoadMore();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void initData() {
        jobMaps = new ArrayList<>();
        params = new HashMap<>();
        jobs = new ArrayList<>();
        // The two placeholders must be in place before any job arrives, or the i + 1 mapping
        // breaks. This step uses the adapter created in initView.
        adapter.add("1");
        adapter.add("1");
        adapter.notifyDataSetChanged();
        checkBaseData();
    }

    @Override
    public void initListener() {
        adapter.setListener(this);
    }
}
