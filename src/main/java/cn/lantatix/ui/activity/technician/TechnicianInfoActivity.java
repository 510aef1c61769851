/*
 * Shows one employee's profile, taken from the intent extras "employee", "type", "confirmInfo" and
 * "JOB_ID". beforeInitView inflates the layout and reads those extras. initView sets the title and
 * the visible sections from type and creates the skills adapter. initData fills the skills,
 * requests the full profile and, when no confirmInfo was passed, requests the job detail. The job
 * detail and a ConfirmEvent decide whether the education or the experience section shows. Clicks
 * go to TechnicianInfoClickListener, and returning from any started activity fetches the job
 * detail again.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityTechnicianInfoBinding;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.Member;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.entity.RecruitEmployee;
import cn.lantatix.entity.SkillAndWork;
import cn.lantatix.entity.Skills;
import cn.lantatix.ui.adapter.TechnicianSkillAdapter;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;
import cn.lantatix.ui.event.ConfirmEvent;
import cn.lantatix.ui.widget.ListDividerDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.ui.widget.TitleBarViewModel.TitleBarClickListener;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

public class TechnicianInfoActivity extends BaseActivity implements TitleBarClickListener {

    /**
     * One listener shared by all six clickable views registered in initListener.
     */
    private OnSingleClickListener clickListener = new TechnicianInfoClickListener(this);
    ActivityTechnicianInfoBinding binding;
    /**
     * Package-private and not assigned in this class; openOfferDetail, isConfirmedInAnyList,
     * isJobConfirmed and updateStatusView all dereference it.
     */
    RecruitDetail recruitDetail;
    /**
     * When the intent carries it, initData skips the job-detail request and openChat takes the job
     * id from it instead of from jobId.
     */
    ConfirmInfo confirmInfo;
    Employee employee;
    /**
     * Read from the intent extra "type" with 2 as the default; it chooses the title and which
     * sections start visible.
     */
    private int type;

    String jobId;

    /**
     * An empty input yields an empty string, otherwise a middle dot is prefixed, e.g. "Welder"
     * becomes "·Welder".
     */
    final String addBulletPrefix(String str) {
        return Strings.isEmpty(str) ? "" : "·" + str;
    }

    /**
     * Scans the getJobInvit, getJobUndetermin and getJobRecommend lists in that order and stops at
     * the first match. A match also switches the layout through checkEmployeeConfirm, so calling
     * this changes the view and does not only compute a result.
     */
    final boolean isConfirmedInAnyList(RecruitDetail recruitDetail) {
        for (RecruitEmployee employee : recruitDetail.getJobInvit()) {
            if (checkEmployeeConfirm(employee)) {
                return true;
            }
        }
        for (RecruitEmployee employee : recruitDetail.getJobUndetermin()) {
            if (checkEmployeeConfirm(employee)) {
                return true;
            }
        }
        for (RecruitEmployee employee : recruitDetail.getJobRecommend()) {
            if (checkEmployeeConfirm(employee)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs every comparison. A match needs both the shown employee's id and confirm equal to 1; on
     * a match the base-info section is hidden and the education section shown.
     */
    private boolean checkEmployeeConfirm(RecruitEmployee employee) {
        logger.e("employeeId:" + this.employee.getId() + "      recruitEmployeeId:" + employee.getId() + "   confirm:" + employee.getConfirm());
        if (Strings.isEquals(employee.getId(), this.employee.getId()) && employee.getConfirm() == 1) {
            binding.baseInfoLayout.setVisibility(View.GONE);
            binding.educationLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Base info is always hidden. Education shows if the employee is in the confirmed list,
     * otherwise experience shows.
     */
    final void updateStatusView(String status) {
        binding.baseInfoLayout.setVisibility(View.GONE);
        if (isJobConfirmed()) {
            binding.educationLayout.setVisibility(View.VISIBLE);
        } else {
            binding.experienceLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleBar() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(this, this);
        titleBarViewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideMain));
        titleBarViewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        // Type 5 gets its own title, and every other type shares the second one.
        titleBarViewModel.setTitle(type == 5 ? "技术员简介" : "人员信息");
        binding.setTitleBar(titleBarViewModel);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Only makes sections visible and never hides any. Types 0 and 5 show base info, 5 also shows
     * the project section, 1 and 3 show education, 2 shows experience, and 4 or any other value
     * changes nothing.
     */
    private void updateViewByType() {
        switch (type) {
            case 0:
                binding.baseInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.educationLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.experienceLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.educationLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.baseInfoLayout.setVisibility(View.VISIBLE);
                binding.projectLayout.setVisibility(View.VISIBLE);
        }
    }

    private TechnicianSkillAdapter adapter;

    /**
     * Needs the adapter created in initView, so initData must run after initView. Each skill
     * contributes only its first work content, and a skill with an empty work-content list shows none.
     */
    final void loadSkills() {
        // With no skills the list stays empty and no refresh is issued.
        if (employee.getSkills() == null) {
            return;
        }
        for (Skills skills : employee.getSkills()) {
            SkillAndWork skl = new SkillAndWork();
            skl.setSkill(skills.getSkill().getName());
            skl.setWorkContent(skills.getSkill().getWorkContent().isEmpty() ? "" : skills.getSkill().getWorkContent().get(0).getName());
            adapter.add(skl);
        }
        // One refresh after all rows are added, not one per row.
        adapter.notifyDataSetChanged();
    }

    private void loadEmployeeInfo() {
        LoadingHelper.showMaterLoading(this, "加载中...");
        // The profile is requested by the employee id from the intent, and the reply goes to
        // TechnicianInfoUserCallback while the loading dialog shows.
        ServiceHolder.getProfileApi().getUserProfile(employee.getId()).enqueue(new TechnicianInfoUserCallback(this));
    }


    final void openOfferDetail() {
        int type;
        // Maps the recruit status to OfferDetailActivity's offer_type: recruiting 0, ongoing 1,
        // finish 2, anything else 5; e.g. "ongoing" opens with offer_type 1. A null status throws
        // NullPointerException at a String switch.
        switch (recruitDetail.getStatus()) {
            case "recruiting":
                type = 0;
                break;
            case "ongoing":
                type = 1;
                break;
            case "finish":
                type = 2;
                break;
            default:
                type = 5;
                break;
        }
        // Started for a result with request code 0, so the return reaches onActivityResult, which
        // reloads the job detail.
        startActivityForResult(new Intent(this, OfferDetailActivity.class)
                .putExtra("JOB_ID", jobId)
                .putExtra("recruit_detail", recruitDetail)
                .putExtra("offer_type", type), 0);
    }

    private void loadJobInfo() {
        // Without a job id no detail request is sent.
        if (Strings.isEmpty(jobId))
            return;
        ServiceHolder.getEmployerApi().getRecruitDetail(jobId).enqueue(new TechnicianRecruitCallback(this));
    }

    private boolean isJobConfirmed() {
        // Only the id is compared here, unlike checkEmployeeConfirm, which also requires confirm
        // equal to 1.
        for (RecruitEmployee employee : recruitDetail.getJobConfirm()) {
            if (Strings.isEquals(employee.getId(), this.employee.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void beforeInitView() {
        // Inflates the layout and reads every intent extra that the later setup methods use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_technician_info);
        employee = getIntent().getParcelableExtra("employee");
        type = getIntent().getIntExtra("type", 2);
        confirmInfo = getIntent().getParcelableExtra("confirmInfo");
        jobId = getIntent().getStringExtra("JOB_ID");
    }

    @Override
    public void initData() {
        // Gender is blanked on the object before it is handed to the binding.
        employee.setGender("");
        binding.setEmployee(employee);
        loadSkills();
        loadEmployeeInfo();
        // With confirmInfo present, the job detail is not fetched here.
        if (confirmInfo == null) {
            loadJobInfo();
        }

    }

    @Override
    public void initListener() {
        binding.resumeButton.setOnClickListener(clickListener);
        binding.sendInvitationButton.setOnClickListener(clickListener);
        binding.sendMessageButton.setOnClickListener(clickListener);
        binding.confirmButton.setOnClickListener(clickListener);
        binding.confirmMessageText.setOnClickListener(clickListener);
        binding.projectLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        initTitleBar();
        updateViewByType();
        adapter = new TechnicianSkillAdapter(this);
        adapter.hideLoadMore();
        adapter.onFinishLoadMore(true);
        binding.skillsList.setLayoutManager(new NonScrollableGridLayoutManager(this, this, 1));
        // Divider decoration between skill rows.
        binding.skillsList.addItemDecoration(new ListDividerDecoration(this, 1));
        binding.skillsList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every return, whatever the request code or result, and shows loading before
        // fetching the job detail again.
        LoadingHelper.showMaterLoading(this, "加载中...");
        loadJobInfo();
    }

    @Subscribe
    public void recieveConfirm(ConfirmEvent event) {
        binding.baseInfoLayout.setVisibility(View.GONE);
        binding.educationLayout.setVisibility(View.VISIBLE);
        binding.experienceLayout.setVisibility(View.GONE);
    }

    final void openChat() {
        Member user = new Member(employee.getId(), employee.getName(), employee.getAvatar());
        // The chat's job id comes from confirmInfo when present, otherwise from the intent's
        // JOB_ID.
        String jobId = confirmInfo == null ? this.jobId : confirmInfo.getJobId();
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("params_from_user", user)
                .putExtra("jobId", jobId));
    }

}
