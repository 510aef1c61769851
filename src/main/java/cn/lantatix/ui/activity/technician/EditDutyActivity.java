/*
 * Edits the duty text of one experience passed in the EXPERIENCE intent extra, prefilled with the
 * cursor at its end. Saving rejects empty text with a toast. Otherwise a loading dialog appears
 * and the experience id and new duty go to the resume service, with EditDutyCallback receiving the
 * duty.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditDutyBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

public class EditDutyActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener {
    private ActivityEditDutyBinding binding;
    Experience experience;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_duty);
        // Read before initView so showDuty has an experience to display.
        experience = (Experience) getIntent().getSerializableExtra("EXPERIENCE");
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setupToolbar();
        showDuty();
    }

    private void showDuty() {
        String duty = experience.getDuty();
        binding.etDuty.setText(duty);
        // Places the cursor after the existing text.
        binding.etDuty.setSelection(duty.length());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        saveDuty(binding.etDuty.getText().toString());
    }

    private void saveDuty(String duty) {
        if (Strings.isNotEmpty(duty)) {
            LoadingHelper.showMaterLoading(this, "保存中...");
            // Only non-empty text reaches the request, and the loading dialog is shown just before
            // it.
            requestUpdate(experience.getId(), duty);
        } else {
            ToastHelper.showMessage(this, "请输入担任职责");
        }
    }

    private void requestUpdate(String id, String duty) {
        ServiceHolder.getResumeApi().updateExperienceDuty(id,duty).enqueue(new EditDutyCallback(this, duty));
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setTitle("担任职责");
        viewModel.setRightText("保存");
        binding.setModel(viewModel);
    }
}
