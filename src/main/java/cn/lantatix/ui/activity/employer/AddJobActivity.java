/*
 * Lets an employer define one job opening, or edit one from a passed list, with skill and work
 * content chosen from locally stored tables, plus count, salary, priority and remarks. The
 * intent's isEdit flag and OfferJobs list drive setup. initView reads the mode and builds the
 * dialogs. initData creates a blank OfferJob, loads the skills and, in edit mode, replaces the job
 * with the list entry at the given position. The onConfirm and onSummarySubmit callbacks write
 * both the job fields and the display text. hasMissingField and hasDuplicateJob are the validation
 * checks, and each shows a toast when it fails.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ActivityAddPositionBinding;
import cn.lantatix.entity.OfferJob;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.dialog.SalaryDialog;
import cn.lantatix.ui.dialog.SummaryDialog;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 雇主招聘添加岗位页面{@link AddJobActivity}
 */
public class AddJobActivity extends BaseActivity implements SummaryDialog.SummaryListener,
        SalaryDialog.OnSalaryConfirmListener, TitleBarViewModel.TitleBarClickListener {

    ActivityAddPositionBinding binding;
    OptionsPickerView skillPicker;
    OptionsPickerView workContentPicker;
    SalaryDialog salaryPresenter;
    SummaryDialog priorityPresenter;
    SummaryDialog remarksPresenter;
    List<Skill> skills;
    List<WorkContent> workContents;
    OfferJob job;
    private ArrayList<OfferJob> jobs;
    /**
     * True when the screen is opened with isEdit; position then indexes the edited job in jobs,
     * and the duplicate check skips that index.
     */
    boolean editMode = false;
    int position = 0;
    private OnSingleClickListener clickListener = new AddJobClickListener(this);

    /**
     * runOnUiThread runs the picker task at once when already on the UI thread and posts it
     * otherwise, so the loaders can be called from any thread.
     */
    private void showSkillNames(final ArrayList<String> skillNames) {
        runOnUiThread(new SkillPickerTask(this, skillNames));
    }

    private void showWorkContentNames(final ArrayList<String> workContentNames) {
        runOnUiThread(new WorkContentPickerTask(this, workContentNames));
    }

    /**
     * Must run after jobs is set. The job is taken from the passed list at the intent's position
     * (default 0), and loadWorkContents comes next because it filters by that job's skillId. The
     * dialog callbacks are reused to fill the salary, priority and remark rows, so the display and
     * the job fields are set along one path.
     */
    private void loadEditJob() {
        position = getIntent().getIntExtra("position", 0);
        job = jobs.get(position);
        loadWorkContents();
        binding.tvSkill.setText(job.getSkillName());
        binding.tvSkill.setTextColor(getResources().getColor(R.color.text_black));
        binding.tvWorkContent.setText(job.getWorkContentName());
        binding.tvWorkContent.setTextColor(getResources().getColor(R.color.text_black));
        binding.numberPicker.setNum(job.getCount());
        onConfirm(job.getSalaryType(), job.getSalary());
        onSummarySubmit(job.getPriority(), 3);
        onSummarySubmit(job.getRemarks(), 4);
    }

    private void setupTitleBar() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(this);
        if (editMode) {
            titleBarViewModel.setTitle("编辑岗位");
            binding.tvNext.setText("保存");
        } else {
            titleBarViewModel.setTitle("添加岗位");
        }
        titleBarViewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        titleBarViewModel.setLeftIcon(R.drawable.ic_back);
        binding.setPickerViewModel(titleBarViewModel);
    }

    /**
     * Checks skill, work content and salary in that order and reports only the first gap. A
     * negotiated salary passes, because onConfirm stores it as "0".
     */
    final boolean hasMissingField() {
        if (Strings.isEmpty(job.getSkillId())) {
            ToastHelper.showMessage(this, "请输入工作岗位");
            return true;
        } else if (Strings.isEmpty(job.getWorkContentId())) {
            ToastHelper.showMessage(this, "请输入工作内容");
            return true;
        } else if (Strings.isEmpty(job.getSalary())) {
            ToastHelper.showMessage(this, "请输入薪酬标准");
            return true;
        }
        return false;
    }

    /**
     * A pair of skillId and workContentId may appear only once in jobs. Editing skips the job's
     * own index: with jobs [A, B] and position 1, keeping B's pair passes, while choosing A's pair
     * is reported.
     */
    final boolean hasDuplicateJob() {
        for (int i = 0; i < jobs.size(); i++) {
            if (editMode) {
                if (i != position && Strings.isEquals(job.getSkillId(), jobs.get(i).getSkillId()) &&
                        Strings.isEquals(job.getWorkContentId(), jobs.get(i).getWorkContentId())) {
                    ToastHelper.showMessage(this, "工作岗位及工作内容已被选");
                    return true;
                }
            } else {
                if (Strings.isEquals(job.getSkillId(), jobs.get(i).getSkillId()) &&
                        Strings.isEquals(job.getWorkContentId(), jobs.get(i).getWorkContentId())) {
                    ToastHelper.showMessage(this, "工作岗位及工作内容已被选");
                    return true;
                }
            }
        }
        return false;
    }

    private void loadSkills() {
        // The catalogue is reloaded through AppUtils when either table is empty, and then all
        // skills are read from the table for the picker.
        if (DataSupport.count(Skill.class) == 0 || DataSupport.count(WorkContent.class) == 0) {
            AppUtils.loadTechnicalTypes(this);
        }
        ArrayList<String> skillNames = new ArrayList<>();
        skills = DataSupport.findAll(Skill.class);
        for (Skill skill : skills) {
            skillNames.add(skill.getName());
        }
        showSkillNames(skillNames);
    }

    final void loadWorkContents() {
        // Work contents are filtered by the current job's skillId, so the job's skill must be set
        // before this is called.
        workContents = DataSupport.where("skillId = ?", "" + job.getSkillId()).find(WorkContent.class);
        ArrayList<String> workContentNames = new ArrayList<>();
        for (WorkContent workContent : workContents) {
            workContentNames.add(workContent.getName());
        }
        showWorkContentNames(workContentNames);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onConfirm(int type, String salary) {
        binding.tvSalary.setTextColor(getResources().getColor(R.color.text_black));
        job.setSalary(salary);
        job.setSalaryType(type);
        // Day and project salaries are shown as the amount with its unit. Negotiation stores "0"
        // with billing "negotiation" and shows no amount. Any other type value updates salary and
        // type but leaves billing and the text unchanged.
        switch (type) {
            case Constants.SALARY_TYPE_DAY:
                job.setBilling("day");
                binding.tvSalary.setText("￥" + salary + "/日");
                break;
            case Constants.SALARY_TYPE_PROJECT:
                job.setBilling("project");
                binding.tvSalary.setText("￥" + salary + "/项目");
                break;
            case Constants.SALARY_TYPE_NEGOTIATION:
                job.setSalary("0");
                job.setBilling("negotiation");
                binding.tvSalary.setText("面议");
                break;
        }
    }

    @Override
    public void onSummarySubmit(String summary, int type) {
        // Type 3 is priority and 4 is remarks, matching the codes given to the two SummaryDialogs
        // in initView. Empty input clears the field and restores the hint text and colour.
        switch (type) {
            case 3:
                if (Strings.isEmpty(summary)) {
                    job.setPriority("");
                    binding.tvPriority.setText("请填写");
                    binding.tvPriority.setTextColor(getResources().getColor(R.color.hintColor));
                } else {
                    job.setPriority(summary);
                    binding.tvPriority.setText(summary);
                    binding.tvPriority.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case 4:
                if (Strings.isEmpty(summary)) {
                    job.setRemarks("");
                    binding.tvRemark.setText("请填写");
                    binding.tvRemark.setTextColor(getResources().getColor(R.color.hintColor));
                } else {
                    job.setRemarks(summary);
                    binding.tvRemark.setText(summary);
                    binding.tvRemark.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_position);
    }

    @Override
    public void initData() {
        // A blank job is created before loadSkills and the edit load. The editMode check below
        // relies on initView having already read the flag.
        job = new OfferJob();
        jobs = getIntent().getParcelableArrayListExtra("OfferJobs");
        loadSkills();
        if (editMode) {
            loadEditJob();
        }

    }

    @Override
    public void initListener() {
        binding.rlSkill.setOnClickListener(clickListener);
        binding.rlWorkContent.setOnClickListener(clickListener);
        binding.rlSalary.setOnClickListener(clickListener);
        binding.rlPriority.setOnClickListener(clickListener);
        binding.rlRemark.setOnClickListener(clickListener);
        binding.flBottom.setOnClickListener(clickListener);
        binding.getRoot().setOnTouchListener(new FocusOnTouchListener(this));

    }

    @Override
    public void initView() {
        // The mode is read here because setupTitleBar uses it to pick the title and the save
        // label.
        editMode = getIntent().getBooleanExtra("isEdit", false);
        setupTitleBar();
        salaryPresenter = new SalaryDialog(this, this);
        priorityPresenter = new SummaryDialog(this, this, 3);
        remarksPresenter = new SummaryDialog(this, this, 4);
    }
}
