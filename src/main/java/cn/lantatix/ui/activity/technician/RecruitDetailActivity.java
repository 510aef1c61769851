/*
 * Shows one job to a technician and offers the actions its application status allows. initData
 * reads the job id from the intent and requests the detail through RecruitDetailCallback.
 * bindDetail then reads the recruitDetail field, parses the status into applyStatus and lays out
 * the buttons, and fetches the stored rating when the job is already evaluated. From then on every
 * click is routed by applyStatus: consult, apply, refuse or quit, share, or attendance.
 * onRecruitConfirmed and addEvaluate change applyStatus in place, so later clicks follow the new
 * state without a reload.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.RecruitDetailBinding;
import cn.lantatix.dto.RecruitDetailDTO;
import cn.lantatix.entity.Member;
import cn.lantatix.entity.Rate;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.entity.User;
import cn.lantatix.enums.ApplyStatusType;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.dialog.ConfirmDialog;
import cn.lantatix.ui.dialog.ShareDialog;
import cn.lantatix.ui.event.EvaluationEvent;
import cn.lantatix.ui.event.ExperienceEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.DialogUtils;
import cn.lantatix.util.ServiceHolder;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Tasks;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class RecruitDetailActivity extends BaseActivity implements View.OnClickListener, ConfirmDialog.ConfirmListener,
    TitleBarViewModel.TitleBarClickListener {


    RecruitDetailBinding binding;
    private ConfirmDialog confirmDialog;
    private String jobId;
    private String employerId;
    /**
     * Holds the status parsed in bindDetail and is updated locally after a confirm or an
     * evaluation; the click and title-bar switches all branch on it.
     */
    private ApplyStatusType applyStatus;
    RecruitDetail recruitDetail; //招聘详情 or 工作详情
    /**
     * When true, the employer row closes this screen instead of opening a new employer screen.
     */
    private boolean fromEmployer;
    boolean offerType;
    /**
     * Local copy of the employer avatar used for sharing; while it is null, shareRecruit downloads
     * the avatar instead of sharing.
     */
    File shareImage = null;

    /**
     * Values go to the bars unchanged, so callers must pass them already on the bar scale;
     * showRate halves server values first.
     */
    private void showEvaluation(float instruction, float rational, float payment, float teamwork, String remarks) {
        binding.instructionRating.setRating(instruction);
        binding.rationalRating.setRating(rational);
        binding.paymentRating.setRating(payment);
        binding.teamworkRating.setRating(teamwork);
        binding.tvRemark.setText("备注：" + remarks);

    }

    /**
     * The argument is only checked for null; the data comes from the recruitDetail field, which
     * must already be set when this runs.
     */
    void bindDetail(RecruitDetailDTO detail) {
        if (detail != null) {
            binding.setRecruitDetail(recruitDetail);
            employerId = recruitDetail.getEmployerId();
            applyStatus = ApplyStatusType.fromString(recruitDetail.getApplyStatus());
            logger.i("type:" + applyStatus.toString());
            updateButtons(applyStatus);
            // Only an evaluated job fetches its stored rating.
            if (applyStatus == ApplyStatusType.evaluate) {
                loadEvaluation();
            }
        }
    }

    /**
     * Each server rating is a string that is parsed and halved, so "8" becomes 4.0 on its bar.
     */
    void showRate(Rate rate) {
        showEvaluation(parseRating(rate.getInstruction()),
            parseRating(rate.getRational()),
            parseRating(rate.getPayment()),
            parseRating(rate.getTeamwork()),
            rate.getRemarks());
    }

    /**
     * Only shows, hides or relabels views, starting from the layout defaults. Most open states
     * show the bottom row (llyThree) with some of its apply, consult and quit cells. Evaluation
     * states set the timetable icon instead of the share icon, and expire and end set no right
     * icon.
     */
    private void updateButtons(ApplyStatusType type) {
        switch (type) {
            case invite:
                showShareButton();
                binding.llyThree.setVisibility(View.VISIBLE);
                binding.applyText.setText("拒绝");
                binding.tvQuit.setText("待我想想");
                break;
            case unanswer:
                showShareButton();
                binding.flApply.setVisibility(View.GONE);
                binding.viewDivide.setVisibility(View.GONE);
                binding.llyThree.setVisibility(View.VISIBLE);
                break;

            case undetermin:
                showShareButton();
                binding.flApply.setVisibility(View.GONE);
                binding.viewDivide.setVisibility(View.GONE);
                binding.consultText.setText("确认合作");
                binding.tvQuit.setText("放弃");
                binding.llyThree.setVisibility(View.VISIBLE);
                break;
            // Shows only the expired banner; the button row and the right icon stay as laid out.
            case expire:
                binding.llyExpire.setVisibility(View.VISIBLE);
                break;
            case end:
                break;
            // With no break, waiting adds the share icon and then runs the working branch, so both
            // hide apply and quit and leave only consult.
            case waiting: //待开始，继续执行 working 的分支
                showShareButton();
            case working: //已开始
                binding.flApply.setVisibility(View.GONE);
                binding.viewDivide.setVisibility(View.GONE);
                binding.flQuit.setVisibility(View.GONE);
                binding.llyThree.setVisibility(View.VISIBLE);
                break;
            case evaluate:
                showTimetableButton();
                binding.rlEvaluate.setVisibility(View.VISIBLE);
                break;

            case unevaluate: //未评价
                showTimetableButton();
                binding.consultText.setText("去评价");
                binding.flApply.setVisibility(View.GONE);
                binding.viewDivide.setVisibility(View.GONE);
                binding.flQuit.setVisibility(View.GONE);
                binding.llyThree.setVisibility(View.VISIBLE);
                break;

            default:
                showShareButton();
                binding.llyThree.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Asynchronous; nothing is bound until RecruitDetailCallback responds.
     */
    private void loadDetail(String mJobId) {

        ServiceHolder.getEmployeeApi().getJobDetail(mJobId)
            .enqueue(new RecruitDetailCallback(this));
    }

    /**
     * For example, "7" gives 3.5. A null string or one that is not a number throws.
     */
    private float parseRating(String rating) {
        return Float.parseFloat(rating) / 2;
    }

    private void showTimetableButton() {
        binding.vTitleBar.leftText.setVisibility(View.VISIBLE);  //出勤表
        // Setting the same model back on the binding makes data binding read the changed icon
        // again.
        binding.getTitleBarModel().setRightIcon(R.drawable.ic_timetable);
        binding.setTitleBarModel(binding.getTitleBarModel());
    }

    private void showShareButton() {
        binding.vTitleBar.leftText.setVisibility(View.VISIBLE);  //“分享”功能
        binding.getTitleBarModel().setRightIcon(R.drawable.ic_share_offer);
        binding.setTitleBarModel(binding.getTitleBarModel());
    }

    private void setupTitleBar() {
        TitleBarViewModel tbModel = new TitleBarViewModel(this, this);
        tbModel.setDividerColor(getResources().getColor(R.color.titlebarDivideMain));
        tbModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        tbModel.setTitle("招聘详情");
        // The left text stays hidden until a status shows the share or timetable icon.
        binding.vTitleBar.leftText.setVisibility(View.INVISIBLE);
        binding.setTitleBarModel(tbModel);
    }

    private void gotoAttendance() {
        Intent intent = new Intent(this, AttendanceActivity.class);
        intent.putExtra("JOB_ID", jobId);
        startActivity(intent);
    }

    private void checkSharePermission() {
        if (recruitDetail == null) {
            ToastHelper.showMessage(this, "数据异常");
        } else {
            // On Android 6.0 (API 23) and later, both storage permissions are requested at runtime
            // with code 0, and sharing continues in onRequestPermissionsResult. Older versions
            // share at once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE}, 0);
            } else {
                //分享招聘
                shareRecruit();
            }
        }
    }

    void shareRecruit() {
        // The first call only starts the avatar download. Sharing happens on a later call once
        // shareImage is set, with a link made by appending jobId to the share URL.
        if (shareImage == null) {
            loadEmployerAvatar();
        } else {  //使用已下载的头像分享
            ShareDialog shareDialog = new ShareDialog(this, false, recruitDetail.getEmployerAvatar(), AppUtils.getShareJobUrl() + jobId);
            shareDialog.setLocalImagePath(shareImage.getAbsolutePath());
            shareDialog.show();
        }
    }
    
    /**
     * 下载图片，然后分享
     */
    final void loadEmployerAvatar() {
        LoadingHelper.showMaterLoading(RecruitDetailActivity.this, "加载中...");
        // The avatar is decoded as a bitmap and handed to RecruitImageTarget while the loading
        // dialog is showing.
        Glide.with(RecruitDetailActivity.this).load(recruitDetail.getEmployerAvatar()).asBitmap().into(new RecruitImageTarget(RecruitDetailActivity.this));
    }

    private void showPermissionRationale() {
        // Shown after the permission is denied; RecruitPermissionCallback handles the user's
        // answer.
        DialogUtils.showConfirmDialog(this, "分享招聘需要获取必要的权限，确认授予权限？", new RecruitPermissionCallback(this));
    }

    private void onConsult() {
        logger.d("doConsult:type:" + applyStatus);

        // The consult button means chat, confirm or evaluate depending on status. A status not
        // listed here, such as expire or evaluate, makes the tap do nothing.
        switch (applyStatus) {
            case waiting:
            case working:
            case end:
            case invite:
            case unanswer:
            case zero:
                goChat();
                break;
            case undetermin:
                confirmRecruit();
                break;
            case unevaluate:
                gotoEvaluate();
                break;
        }
    }

    private void goChat() {
        // Without loaded data there is no employer to chat with, so the tap is ignored.
        if (recruitDetail != null) {
            reportConsultEvent();

            logger.d("goChat:getData:" + recruitDetail.getEmployerId()
                + " SkillId:" + recruitDetail.getSkillId()
                + " WorkContentId：" + recruitDetail.getWorkContentId());
            Member member = new Member();
            // A null avatar is sent as an empty string. binding.getRecruitDetail() is the same
            // object that bindDetail bound.
            member.setAvatar(binding.getRecruitDetail().getEmployerAvatar() == null ? "" : binding.getRecruitDetail().getEmployerAvatar());
            member.setName(recruitDetail.getEmployerName());
            member.setUser_id(recruitDetail.getEmployerId());
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("params_from_user", member);
            intent.putExtra("jobId", jobId);
            intent.putExtra("recruit_detail", recruitDetail);
            startActivity(intent);

        }
    }

    /**
     * Sends two analytics events: one keyed by the job's skill and work content, and one keyed by
     * the logged-in user id.
     */
    private void reportConsultEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("WorkSkillId", recruitDetail.getSkillId());
        map.put("WorkContentId", recruitDetail.getWorkContentId());
        MobclickAgent.onEvent(this, "DetailWorkConsultCount", map);

        Map<String, String> earnMap = new HashMap<>();
        earnMap.put("UserID", Config.getString("USER_ID"));
        MobclickAgent.onEvent(this, "SingleConsultCount", earnMap);   //单聊数量
    }

    /**
     * 确定接单
     */
    private void confirmRecruit() {
        LoadingHelper.showMaterLoading(this, "确认中...");
        // The result arrives in RecruitConfirmCallback.
        ServiceHolder.getEmployeeOrderApi().getDeterminedApply(jobId)
            .enqueue(new RecruitConfirmCallback(this));
    }

    /**
     * 确认接单之后
     */
    final void onRecruitConfirmed() {
        // Updates state locally instead of reloading. The status becomes waiting, and the
        // confirmed count goes up by one, for example "3" becomes "4". A count that is not a
        // number throws.
        applyStatus = ApplyStatusType.waiting;
        int confirmed = Integer.valueOf(binding.getRecruitDetail().getConfirmed()).intValue() + 1;
        binding.getRecruitDetail().setConfirmed(confirmed + "");
        // Setting the detail back on the binding redraws the new count.
        binding.setRecruitDetail(binding.getRecruitDetail());

        binding.consultText.setText("咨询");

        // This leaves only the consult cell, as updateButtons does for the waiting status.
        binding.flQuit.setVisibility(View.GONE);
        binding.viewDivide.setVisibility(View.GONE);
        // Lets other subscribers to EventHub know that a confirm happened.
        EventHub.post(new ExperienceEvent(true, "confirm"));

    }

    /**
     * 评价
     */
    private void gotoEvaluate() {
        startActivity(new Intent(this, EvaluateActivity.class)
            .putExtra("JOB_ID", jobId));
    }

    /**
     * 查看employer信息
     */
    private void openEmployerInfo() {
        if (fromEmployer) {
            // The employer screen is already below this one in the stack, so it is closed rather
            // than opened a second time.
            finish();
            this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            startActivity(new Intent(this, EmployerInfoActivity.class).
                putExtra("EMPLOYER_ID", employerId).
                putExtra("JOB_ID", jobId));
        }
    }

    /**
     * 申请
     */
    private void onApply() {
        // Under invite this button is relabelled as refuse, and confirmDialog leads to
        // abandonRecruit. Otherwise a matching skill applies after a 300 ms delay, and a mismatch
        // asks the user first through RecruitDialogListener.
        if (applyStatus == ApplyStatusType.invite) {
            confirmDialog.show();
        } else {  //判断两个类型是否一致
            if (hasMatchingSkill()) {
                Tasks.handler().postDelayed(new RecruitRefreshRunnable(this), 300);
            } else {
                new ConfirmDialog(RecruitDetailActivity.this, "你申请的工作与技术类别不一致，是否继续申请？",
                    new RecruitDialogListener(this)).show();
            }
        }
    }

    /**
     * 是否存在匹配的技能类型
     */
    private boolean hasMatchingSkill() {
        // Compares only the first work content of each user skill against the job's. A skill with
        // no work content throws, and a user with no skills gets false.
        boolean isMatch = false;
        User user = AppContext.me().getCurrentUser();
        for (int i = 0; i < user.getSkills().size(); i++) {
            String skillWorkId = user.getSkills().get(i).getSkill().getWorkContent().get(0).getWorkContentId();
            if (Strings.isEquals(recruitDetail.getWorkContentId(), skillWorkId)) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

    /**
     * 添加为已申请
     */
    final void addToApplied() {
        LoadingHelper.showMaterLoading(this, "添加为已申请中...");
        // Registers the application through getUndeterminedApply; the result arrives in
        // ApplyAddCallback.
        ServiceHolder.getEmployeeOrderApi().getUndeterminedApply(jobId)
            .enqueue(new ApplyAddCallback(this));
    }

    private void abandonRecruit() {
        LoadingHelper.showMaterLoading(this, "放弃招聘中...");
        // An unanswered item opened with an ORDER_ID also has its order deleted. quitApply is sent
        // in every case, and the two requests do not wait for each other.
        if (applyStatus == ApplyStatusType.unanswer && Strings.isNotEmpty(getIntent().getStringExtra("ORDER_ID"))) {
            abandonOrder();
        }
        abandonRequest();
    }

    /**
     * 拒绝订单
     */
    private void abandonOrder() {
        // ORDER_ID is parsed as an integer, so a value that is not a number throws before any
        // request is sent.
        ServiceHolder.getEmployeeOrderApi().deleteOrders(new Integer[]{Integer.valueOf(getIntent().getStringExtra("ORDER_ID"))})
            .enqueue(new RecruitNoopCallback(this));
    }

    /**
     * 放弃招聘
     */
    private void abandonRequest() {
        ServiceHolder.getEmployeeOrderApi().quitApply(jobId)
            .enqueue(new RecruitFinishCallback(this));
    }

    private void loadEvaluation() {
        // Its result arrives in RecruitRateCallback.
        ServiceHolder.getEmployeeOrderApi().getOrderEvaluation(jobId)
            .enqueue(new RecruitRateCallback(this));

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Switching to evaluate makes the right button open attendance.
     */
    @Subscribe
    public void addEvaluate(EvaluationEvent event) {
        binding.llyThree.setVisibility(View.GONE);
        // Event values go to the bars unchanged, unlike showRate, which halves server values.
        showEvaluation(event.getInstruction(), event.getRational(), event.getPayment(), event.getTeamwork(), event.getRemark());
        binding.rlEvaluate.setVisibility(View.VISIBLE);
        // Passes the evaluation on to other subscribers before the local status changes.
        EventHub.post(new ExperienceEvent(true, "evaluate"));
        applyStatus = ApplyStatusType.evaluate;
    }

    @Override
    public void onRightClick() {
        // Both evaluation states open attendance; every other status shares.
        switch (applyStatus) {
            case unevaluate:
                gotoAttendance();
                break;
            case evaluate:
                gotoAttendance();
                break;
            default: {
                checkSharePermission();
            }
            break;
        }
    }

    @Override
    public void beforeInitView() {
        // Every view access in this class goes through binding, which is created here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruit_detail);
        offerType = getIntent().getBooleanExtra("offer_type", false);
    }

    @Override
    public void onConfirm() {
        // Fired by confirmDialog, which both the refuse button and the quit button open.
        abandonRecruit();
    }

    @Override
    public void initData() {
        fromEmployer = getIntent().getBooleanExtra("IS_FROM_EMPLOYER", false);
        jobId = getIntent().getStringExtra("JOB_ID");
        loadDetail(jobId);
    }

    @Override
    public void initListener() {
        binding.llyEmployer.setOnClickListener(this);
        binding.applyText.setOnClickListener(this);
        binding.consultText.setOnClickListener(this);
        binding.tvQuit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        LoadingHelper.showMaterLoading(this, getString(R.string.loading));
        setupTitleBar();
        // One dialog instance is reused for refusing and for quitting.
        confirmDialog = new ConfirmDialog(this, "该招聘信息将不再显示", this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return with REQUEST_PERMISSION, both storage permissions are checked again, and
        // sharing runs only when both are granted.
        switch (requestCode) {
            case Constants.REQUEST_PERMISSION: {  //确定权限
                if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareRecruit();
                } else {
                    ToastHelper.showMessage(this, "无法分享招聘");
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                onApply();
                break;
            case R.id.lly_employer: //进入发布者详情
                openEmployerInfo();
                break;
            case R.id.tv_consult:
                onConsult();
                break;
            case R.id.tv_quit: //放弃招聘
                // Under invite the quit cell only postpones the decision, so it closes the screen
                // without abandoning anything.
                if (applyStatus == ApplyStatusType.invite) {  //招聘者邀请，按钮显示“待我想想”
                    finish();
                } else {
                    confirmDialog.show();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics session for this screen; onResume opens it again.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // Code 0 matches the request in checkSharePermission. Only the first result is
            // checked, and an empty array from a cancelled request counts as a denial and shows
            // the rationale.
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareRecruit();
                } else {
                    showPermissionRationale();
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
