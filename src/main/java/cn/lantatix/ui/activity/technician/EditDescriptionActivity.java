/*
 * Edits the description of one experience passed in the EXPERIENCE intent extra. The field is
 * prefilled with the current text and the cursor at its end. The save button rejects an empty
 * value with a toast. Otherwise it shows a loading dialog and sends the experience id and new text
 * to the resume service, handing the text to EditDescriptionCallback.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditDescriptionBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

public class EditDescriptionActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener {
    private ActivityEditDescriptionBinding binding;
    Experience experience;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_description);
        // Read in beforeInitView so the experience is ready when initView fills the field.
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
        showDescription();
    }

    private void showDescription() {
        String description = experience.getDescription();
        binding.etDescription.setText(description);
        // Places the cursor after the existing text so typing continues at its end.
        binding.etDescription.setSelection(description.length());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        saveDescription(binding.etDescription.getText().toString());
    }

    private void saveDescription(String description) {
        if (Strings.isNotEmpty(description)) {
            LoadingHelper.showMaterLoading(this, "保存中...");
            // getId is the id field, which buildExperience in AddExperienceActivity fills with the
            // server-returned experience id.
            requestUpdate(experience.getId(), description);
        } else {
            ToastHelper.showMessage(this, "请输入工作描述");
        }
    }

    private void requestUpdate(String id, String description) {
        ServiceHolder.getResumeApi().updateExperienceDescription(id, description).enqueue(new EditDescriptionCallback(this, description));
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setTitle("工作描述");
        viewModel.setRightText("保存");
        binding.setViewModel(viewModel);
    }
}
