/*
 * Shows a cooperation confirmation for a job and sends it to the server. The ConfirmInfo and
 * userId come from the intent in beforeInitView. initView builds a date-range picker from the
 * info's dates, and onDateSelect writes a new range back into it and into the date row.
 * submitConfirm posts the job, user, recruit type and range, and ConfirmCooperationCallback
 * handles the reply.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityConfirmBinding;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.bigkoo.pickerview.DateToDatePickerView;
import com.bigkoo.pickerview.listener.OnDateSelectListener;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;

import java.util.HashMap;

/**
 * 确认页面{@link ConfirmActivity}
 */
public class ConfirmActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener, OnDateSelectListener {
    private ActivityConfirmBinding binding;
    ConfirmInfo confirmInfo;
    private String userId;
    DateToDatePickerView datePicker;
    private OnSingleClickListener clickListener = new ConfirmClickListener(this);

    /**
     * Sends whatever range is currently held in confirmInfo, so a range picked in onDateSelect is
     * the one submitted.
     */
    final void submitConfirm() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("job_id", confirmInfo.getJobId());
        p.put("user_id", userId);
        p.put("type", confirmInfo.getRecruitType());
        p.put("from", confirmInfo.getFrom());
        p.put("to", confirmInfo.getTo());
        logger.i("data:" + confirmInfo.getJobId() + "  " + userId + "   " + confirmInfo.getRecruitType() + "   " + confirmInfo.getFrom() + "   " + confirmInfo.getTo());
        LoadingHelper.showMaterLoading(this, "发送中...");
        ServiceHolder.getEmployerApi().determineRecruit(p)
                .enqueue(new ConfirmCooperationCallback(this));
    }

    private void setupTitleBar() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(this);
        titleBarViewModel.setTitle("确认合作");
        titleBarViewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        titleBarViewModel.setLeftIcon(R.drawable.ic_back);
        binding.setViewModel(titleBarViewModel);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm);
        // confirmInfo is read here because initView and initData both use it.
        confirmInfo = getIntent().getParcelableExtra("confirmInfo");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        binding.setConfirmInfo(confirmInfo);
        binding.tvDate.setText(confirmInfo.getFrom() + "至" + confirmInfo.getTo());
    }

    @Override
    public void initListener() {
        binding.flBottom.setOnClickListener(clickListener);
        binding.rlDate.setOnClickListener(clickListener);
        datePicker.setDateSelectListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        // The picker opens on the range passed in through the intent.
        datePicker = new DateToDatePickerView(this, confirmInfo.getFrom(), confirmInfo.getTo());
    }

    @Override
    public void onDateSelect(String from, String to) {
        // The range is shown as the two dates joined by 至, the same format initData uses.
        confirmInfo.setFrom(from);
        confirmInfo.setTo(to);
        binding.tvDate.setText(from + "至" + to);
    }
}
