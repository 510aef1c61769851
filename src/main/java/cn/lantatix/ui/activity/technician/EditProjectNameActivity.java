/*
 * Edits the name of one participated-project Experience received in the launch intent and saves it
 * through the resume API. initView fills the field from the Experience. The right title-bar text
 * sends any non-empty text together with the experience id, and the same text goes to an
 * EditProjectNameCallback.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.EditProjectNameBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

/**
 * 編輯參與項目名稱
 */
public class EditProjectNameActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener {

    private EditProjectNameBinding binding;
    /**
     * Read from the "EXPERIENCE" extra in beforeInitView; showProjectName and onRightClick both
     * read it, so the launch must supply it.
     */
    Experience experience;

    /**
     * The text is sent as typed, with no trimming, alongside experienceId; the callback gets that
     * same text.
     */
    private void updateProjectName(String trim, String experienceId) {
        ServiceHolder.getResumeApi().updateExperienceName(experienceId, trim).enqueue(
                new EditProjectNameCallback(this, trim)
        );
    }

    /**
     * set up title bar
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, this);
        viewModel.setTitle("参与项目");
        viewModel.setRightText("保存");
        binding.setViewModel(viewModel);
    }

    private void showProjectName() {
        String originalProjectName = experience.getName();
        binding.etProjectName.setText(originalProjectName);
        // The cursor goes to the end, so typing adds to the existing name.
        binding.etProjectName.setSelection(originalProjectName.length());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        String projectName = binding.etProjectName.getText().toString();
        // Empty text is rejected with a toast before any loading dialog or request.
        if (Strings.isNotEmpty(projectName)) {
            LoadingHelper.showMaterLoading(this, "保存中...");
            updateProjectName(projectName, experience.getId());
        } else {
            ToastHelper.showMessage(this, "请输入参与项目");
        }
    }


    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_project_name);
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
        setupTitleBar();
        showProjectName();
    }
}
