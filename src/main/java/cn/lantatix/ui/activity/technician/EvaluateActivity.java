/*
 * Collects four star ratings and a remark for one job and submits them as an evaluation of the
 * employer. initData reads the job id from the intent. Each tap on tvEvaluate shows a loading
 * dialog and sends the parameter map through evaluateOrder with an EvaluateSubmitCallback.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.EvaluateBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.activity.BaseActivity;

import java.util.HashMap;

/**
 * 评价的Activity
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    EvaluateBinding binding;
    /**
     * Filled from the "JOB_ID" extra in initData and sent as job_id.
     */
    private String jobId = "";

    /**
     * set up title bar
     */
    private void setupTitleBar() {
        // The back click goes to EvaluateBackListener, not to this activity.
        TitleBarViewModel viewModel = new TitleBarViewModel(this, new EvaluateBackListener(this));
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideColor));
        viewModel.setTitle("评价招聘方");
        binding.setViewModel(viewModel);
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate);
    }

    @Override
    public void initData() {
        jobId = this.getIntent().getStringExtra("JOB_ID");
    }

    @Override
    public void initListener() {
        binding.tvEvaluate.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
    }

    @Override
    public void onClick(View v) {
        LoadingHelper.showMaterLoading(this, "提交评价中...");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("job_id", jobId);
        // Each rating is doubled before it is sent, so a bar showing 3.5 stars sends 7.0 as a
        // float.
        params.put("instruction", binding.ratingInstruction.getRating() * 2);
        params.put("rational", binding.ratingRational.getRating() * 2);
        params.put("payment", binding.ratingPayment.getRating() * 2);
        params.put("teamwork", binding.ratingTeamwork.getRating() * 2);
        // The remark is sent as typed and may be empty.
        params.put("remarks", binding.etRemark.getText().toString());
        // 发送数据
        ServiceHolder.getEmployeeOrderApi().evaluateOrder(params).enqueue(new EvaluateSubmitCallback(this));
    }

}
