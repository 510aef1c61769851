/*
 * Collects a new project experience (project name, a start and end year-month, duty and
 * description) and posts it to the resume service. Tapping the time row opens a
 * YearMonthPickerView, and its callback stores the chosen range in startDate and endDate and shows
 * it on screen. The title bar's right button runs collectInput, which stops at the first missing
 * field with a toast. Only a complete map reaches submitExperience. buildExperience turns the
 * submitted map plus the server reply into an Experience entity.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityAddExperienceBinding;
import cn.lantatix.dto.ExperienceDTO;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.bigkoo.pickerview.YearMonthPickerView;
import com.bigkoo.pickerview.listener.OnDateSelectListener;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Systems;

import java.util.HashMap;

public class AddExperienceActivity extends BaseActivity implements View.OnClickListener, TitleBarViewModel.TitleBarClickListener, OnDateSelectListener {
    /**
     * Created in initView and dereferenced in initListener, so initView must run before
     * initListener.
     */
    private YearMonthPickerView datePicker;//时间选择器
    private ActivityAddExperienceBinding binding;
    /**
     * Stays empty until the picker reports a range, and collectInput treats empty as not chosen,
     * so the date check fails until onDateSelect has run.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    public void initListener() {
        binding.timeLayout.setOnClickListener(this);
        datePicker.setDateSelectListener(this);
    }

    @Override
    public void initView() {
        // 时间选择器
        datePicker = new YearMonthPickerView(this);
        setupToolbar();
    }


    /**
     * 时间选择器:选择项目起止年月
     */
    @Override
    public void onDateSelect(String start, String end) {
        startDate = start;
        endDate = end;
        // Swaps the placeholder header for the content text, which shows the start and end values
        // joined by a tilde.
        binding.timeHeaderText.setVisibility(View.GONE);
        binding.timeContentText.setVisibility(View.VISIBLE);
        binding.timeContentText.setText(start + "~" + end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //时间选择器
            case R.id.rl_time:
                // Hides the keyboard and drops focus from every text field, so no input stays
                // active behind the picker.
                Systems.hideKeyboard(this);
                binding.dutyEdit.clearFocus();
                binding.descriptionEdit.clearFocus();
                binding.nameEdit.clearFocus();
                datePicker.show();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

        // Null means a field was missing and its toast has already been shown, so nothing is sent.
        HashMap<String, String> param = collectInput();
        if (param != null) {
            submitExperience(param);
        }
    }

    @Nullable
    private HashMap<String, String> collectInput() {
        HashMap<String, String> param = new HashMap<>();

        String name = binding.nameEdit.getText().toString();
        String duty = binding.dutyEdit.getText().toString();
        String description = binding.descriptionEdit.getText().toString();
        if (Strings.isNotEmpty(name)) {
            param.put("name", name);
        } else {
            ToastHelper.showMessage(this, "请输入参与项目");
            return null;
        }
        if (Strings.isNotEmpty(startDate) && Strings.isNotEmpty(endDate)) {
            param.put("from", startDate);
            param.put("to", endDate);
        } else {
            ToastHelper.showMessage(this, "请输入项目日期");
            return null;
        }
        if (Strings.isNotEmpty(duty)) {
            param.put("duty", duty);
        } else {
            ToastHelper.showMessage(this, "请输入担任职责");
            return null;
        }
        if (Strings.isNotEmpty(description)) {
            param.put("description", description);
        } else {
            ToastHelper.showMessage(this, "请输入工作描述");
            return null;
        }
        return param;
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setTitle("添加工作经历");
        viewModel.setRightText("保存");
        binding.setTitleBar(viewModel);
    }

    private void submitExperience(HashMap<String, String> param) {
        LoadingHelper.showMaterLoading(this, "添加中...");
        // The callback is handed this activity and the same map, so the entity can be built from
        // exactly what was sent.
        ServiceHolder.getResumeApi().addExperience(param).enqueue(new AddExperienceCallback(this, param));
    }

    @NonNull
    final Experience buildExperience(HashMap<String, String> param, ExperienceDTO result) {
        Experience experience = new Experience();
        String id = result.getData().getExperienceId();
        experience.setId(id);
        experience.setExperienceId(id);
        experience.setName(param.get("name"));
        experience.setFrom(param.get("from"));
        experience.setTo(param.get("to"));
        experience.setDuty(param.get("duty"));
        experience.setDescription(param.get("description"));
        return experience;
    }

    @Override
    public void beforeInitView() {
        // Creates the binding, which every other method reads views through, so this must run
        // before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_experience);
    }

    @Override
    public void initData() {

    }
}
