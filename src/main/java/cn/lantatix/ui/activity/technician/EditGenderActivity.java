/*
 * Edits the user's gender with a two-button radio group. The initial choice comes from the
 * STATUS_PARAMS_GENDER extra. Every later change of the checked button shows a loading dialog at
 * once and sends "male" or "female" to the profile service with EditGenderCallback. Nothing waits
 * for the title bar's right button.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.widget.RadioGroup;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditGenderBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.activity.BaseActivity;

public class EditGenderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TitleBarViewModel.TitleBarClickListener {
    private ActivityEditGenderBinding binding;
    private String gender = "";

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_gender);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.rgGender.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        setupToolbar();
        gender = getIntent().getStringExtra("STATUS_PARAMS_GENDER");
        // Only the exact value "男" checks male; anything else checks female.
        if (gender.equals("男")) {
            // If the check listener were already attached, this call would fire onCheckedChanged
            // and send an update, so the listener must be attached after this.
            binding.rbMale.setChecked(true);
        } else {
            binding.rbFemale.setChecked(true);
        }
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("性别");
        binding.setModel(viewModel);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sends the English values "male" and "female", not the Chinese label read from the
        // intent.
        switch (checkedId) {
            case R.id.rb_male:
                LoadingHelper.showMaterLoading(EditGenderActivity.this, "修改性别中...");
                gender = "male";
                saveGender(gender);
                break;
            case R.id.rb_female:
                LoadingHelper.showMaterLoading(EditGenderActivity.this, "修改性别中...");
                gender = "female";
                saveGender(gender);
                break;
        }
    }

    private void saveGender(String gender) {
        ServiceHolder.getProfileApi().updateGender(gender).enqueue(new EditGenderCallback(this));
    }
}
