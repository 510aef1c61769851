/*
 * Shows one rating row per worker of a job and, if the job is not yet rated, submits the
 * employer's scores. initView reads the extras "is_evaluated", "evaluations" and "jobId" and
 * builds the adapter, so it must run before initData and initListener, which both use them. Jobs
 * already rated are shown read-only with the submit area hidden; otherwise every row starts at 5
 * for all three scores. submitEvaluations turns each row into one pipe-separated string and posts
 * them with the job id.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lantatix.R;
import cn.lantatix.databinding.JobRatingBinding;
import cn.lantatix.entity.Evaluation;
import cn.lantatix.ui.adapter.RatingAdapter;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class JobRatingActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener {

    private JobRatingBinding binding;
    RatingAdapter adapter;
    /**
     * Attached to tvBottom in initListener.
     */
    private OnSingleClickListener submitClick = new RatingBottomClickListener(this);
    /**
     * Handed to the adapter in initListener to receive score changes.
     */
    private RatingAdapter.RatingChangeListener ratingListener = new EvaluationItemListener(this);
    private boolean isEvaluated;
    private ArrayList<Evaluation> evaluations;
    /**
     * Reused for each submission and cleared before it is refilled.
     */
    private HashMap<String, Object> params;
    private String[] ratings;
    private String jobId;

    /**
     * @param rating 当由评分组件获取的星级分数 转换为服务器认可结果
     */
    private int toStars(float rating) {
        // Doubles the score and truncates: 4.5 gives 9, 3 gives 6, and 3.7 gives 7 (7.4
        // truncated).
        return new Float(2f * rating).intValue();
    }

    private void fillDefaultRatings(){
        if (isEvaluated) {
            // Rated job: each stored score is rewritten through parseHalfFloat. The loop returns
            // at the first null entry, leaving any later entries unchanged.
            for (Evaluation evaluation : evaluations) {
                if (evaluation == null) {
                    return;
                }
                evaluation.setAttitude(String.valueOf(AppUtils.parseHalfFloat(evaluation.getAttitude())));
                evaluation.setIntegrity(String.valueOf(AppUtils.parseHalfFloat(evaluation.getIntegrity())));
                evaluation.setProfession(String.valueOf(AppUtils.parseHalfFloat(evaluation.getProfession())));
            }
        } else {
            // Unrated job: every score starts at "5".
            for (Evaluation evaluation : evaluations) {
                evaluation.setAttitude("5");
                evaluation.setIntegrity("5");
                evaluation.setProfession("5");
            }
        }
    }

    /**
     * 设置默认标题栏.
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("评价工作人员");
        viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        binding.setViewModel(viewModel);
    }

    private void adjustLayout(){
        // Only a rated job changes the layout: the list fills the parent with no margins and
        // contentLayout is hidden. An unrated job keeps the layout as defined in XML.
        if (isEvaluated) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.setMargins(0, 0, 0,0);
            binding.rvContent.setLayoutParams(layoutParams);
            binding.contentLayout.setVisibility(View.GONE);
        }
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_rating);
    }

    @Override
    public void initData() {
        fillDefaultRatings();
        // Null entries get no row.
        for (Evaluation evaluation : evaluations) {
            if (evaluation != null) {
                adapter.add(evaluation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        binding.tvBottom.setOnClickListener(submitClick);
        adapter.setListener(ratingListener);
    }

    @Override
    public void initView() {
        setupTitleBar();
        isEvaluated = getIntent().getBooleanExtra("is_evaluated", false);
        evaluations = getIntent().getParcelableArrayListExtra("evaluations");
        jobId = getIntent().getStringExtra("jobId");
        adapter = new RatingAdapter(this);
        params = new HashMap<>();
        adjustLayout();
        adapter.setReadOnly(isEvaluated);
        adapter.hideLoadMore();
        adapter.onFinishLoadMore(true);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
    }

    final void submitEvaluations() {
        ratings = new String[evaluations.size()];
        for (int i = 0; i < evaluations.size(); i++) {
            Evaluation evaluation = evaluations.get(i);
            int professionStars = toStars(AppUtils.parseFloat(evaluation.getProfession()));
            int attitudeStars = toStars(AppUtils.parseFloat(evaluation.getAttitude()));
            int integrityStars = toStars(AppUtils.parseFloat(evaluation.getIntegrity()));
            // Fields are ordered profession, attitude, integrity. For example, id 12 with
            // profession "5", attitude "4.5", integrity "3" and remarks "ok" gives "12|10|9|6|ok".
            ratings[i] = evaluation.getId() +  "|" +
                    professionStars + "|" +
                    attitudeStars + "|" +
                    integrityStars + "|" +
                    evaluation.getRemarks();
        }
        params.clear();
        // jobId must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        params.put("job_id", Integer.valueOf(jobId));
        params.put("data", ratings);
        ServiceHolder.getEmployerApi()
                .submitJobRemarks(params)
                .enqueue(new RatingSubmitCallback(this));
    }
}
