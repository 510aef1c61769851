/*
 * Lets a new user pick a role before registering. The radio group records the choice in
 * accountType, and the next button opens the technician or the employer registration screen. The
 * title bar model is set up in initView.
 */
package cn.lantatix.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RadioGroup;

import cn.lantatix.R;
import cn.lantatix.databinding.RegisterChooseBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;

import io.galvafen.library.ui.activity.BaseActivity;

/**
 * 注册选择界面
 */

public class RegisterChooseActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RegisterChooseBinding binding;
    /**
     * Defaults to the technician role, so pressing next without touching the radio group opens
     * technician registration.
     */
    private String accountType = "employee";

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterChooseActivity.class);
    }

    private void showRoleDialog() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(this, new RegisterChooseDialogListener(this));
        titleBarViewModel.setTitle("选择角色");
        binding.setTitleBarModel(titleBarViewModel);
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_choose);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.rgChoose.setOnCheckedChangeListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void initView() {
        showRoleDialog();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A radio id other than the two known buttons leaves the previous role unchanged.
        switch (i) {
            case R.id.rb_techie:
                accountType = "employee";
                break;
            case R.id.rb_needing:
                accountType = "employer";
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the next button is registered for clicks, so the view is not inspected. Any value
        // other than "employee" leads to employer registration.
        if (accountType.equals("employee")) {
            startActivity(new Intent(TechnicianRegisterActivity.newIntent(this)));
        } else {
            startActivity(new Intent(EmployerRegisterActivity.newIntent(this)));
        }
    }
}
