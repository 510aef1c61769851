/*
 * Shows one experience from the EXPERIENCE intent extra through data binding and lets each of its
 * fields be changed. Taps on the name, time, duty and description rows go to one shared
 * EditExperienceClickListener. A date range picked in the YearMonthPickerView is sent straight to
 * the resume service. Results that come back with request code 0, 1 or 2 replace the bound
 * experience.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditExperienceBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.bigkoo.pickerview.YearMonthPickerView;
import com.bigkoo.pickerview.listener.OnDateSelectListener;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;

public class EditExperienceActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener, OnDateSelectListener {

    ActivityEditExperienceBinding binding;
    Experience experience;
    YearMonthPickerView datePicker;
    /**
     * Built during construction with this activity; the single instance serves all four rows.
     */
    OnSingleClickListener clickListener = new EditExperienceClickListener(EditExperienceActivity.this);

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_experience);
    }

    @Override
    public void initData() {
        // Bound here so that binding.getExperience() is set before any date update reads its id.
        experience = (Experience) getIntent().getSerializableExtra("EXPERIENCE");
        binding.setExperience(experience);
    }

    @Override
    public void initListener() {
        binding.llyName.setOnClickListener(clickListener);
        binding.llyTime.setOnClickListener(clickListener);
        binding.llyDuty.setOnClickListener(clickListener);
        binding.llyDescription.setOnClickListener(clickListener);
        // datePicker is only created in initView, so initView must run before this line.
        datePicker.setDateSelectListener(this);
    }

    @Override
    public void initView() {
        setupToolbar();
        datePicker = new YearMonthPickerView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 to 2 with RESULT_OK are handled alike: the returned EXPERIENCE extra
        // replaces the field and is rebound. Other codes or results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    experience = (Experience) data.getSerializableExtra("EXPERIENCE");
                    binding.setExperience(experience);
                    break;
                case 1:
                    experience = (Experience) data.getSerializableExtra("EXPERIENCE");
                    binding.setExperience(experience);
                    break;
                case 2:
                    experience = (Experience) data.getSerializableExtra("EXPERIENCE");
                    binding.setExperience(experience);
                    break;
            }
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setTitle("修改工作经历");
        binding.setModel(viewModel);
    }


    @Override
    public void onDateSelect(String start, String end) {
        LoadingHelper.showMaterLoading(this, "修改时间...");
        // The id comes from the experience currently bound, i.e. the latest one returned by an
        // edit screen; start and end are passed on to the callback.
        ServiceHolder.getResumeApi().updateExperienceTime(binding.getExperience().getId(), start, end).enqueue(new EditExperienceCallback(this, start, end));
    }
}
