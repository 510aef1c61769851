/*
 * Registers an employer account from company name, address, email and password. Every text change
 * and the agreement checkbox rerun updateSubmitButton, which enables the register button only when
 * all four fields are filled and the box is ticked; a tap then runs validateInput, shows the
 * loading dialog and sends the register request. afterTextChanged caps the address at 100 weighted
 * characters. On success the login is saved and EmployerHomeActivity opens.
 */
package cn.lantatix.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.databinding.RegisterEmployerBinding;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.activity.UserAgreementActivity;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

import java.util.HashMap;

public class EmployerRegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener, TitleBarViewModel.TitleBarClickListener {


    private RegisterEmployerBinding binding;
    // 填充参数
    private HashMap<String, Object> params;


    // 密码是否为可见状态
    private boolean passwordVisible = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, EmployerRegisterActivity.class);
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_employer);
    }

    @Override
    public void initData() {
        // Starts disabled; only updateSubmitButton turns it on.
        binding.tvRegister.setEnabled(false);
    }

    /**
     * Closes the loading dialog opened in onClick, stores the employer login type, user id and
     * token, then closes the login and role-choice screens.
     */
    final void onRegisterSuccess(LoginDTO response) {
        LoadingHelper.hideMaterLoading();

        ToastHelper.showMessage(this, "注册成功");
        Config.putString("login_type", "employer");
        Config.putString("USER_ID", response.getData().getId());
        Config.putString("TOKEN", response.getData().getToken());
        startActivity(new Intent(EmployerRegisterActivity.this, EmployerHomeActivity.class));
        AppContext.me().initLeanCloud();
        AppManager.finishActivity(LoginActivity.class);
        AppManager.finishActivity(RegisterChooseActivity.class);
        finish();
    }

    /**
     * The activity is its own title bar listener, as set in initToolbar, so the left button leaves
     * the screen.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Returns true when the input is invalid, which is why onClick proceeds only on false; the
     * email is checked first, so at most one toast appears.
     */
    private boolean validateInput() {
        String email = binding.etEmail.getText().toString();
        String password = binding.etPassword.getText().toString();

        if (!Regs.isEmail(email)) {
            ToastHelper.showMessage(this, "邮箱不合法");
            return true;
        }
        // Length is checked from below here, so "abc12" with 5 characters fails.
        if (!Regs.isNumberLetter(password) || password.length() < 6) {
            ToastHelper.showMessage(this, "请输入6~20个英文或数字");
            return true;
        }
        return false;
    }

    private void togglePasswordVisibility() {
        // Saved so the cursor can be put back after the input type changes.
        int index = binding.etPassword.getSelectionStart();
        // 控制密码的可见性
        if (!passwordVisible) {
            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
            // VISIBLE_PASSWORD shows the characters; PASSWORD in the other branch masks them.
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = true;
        } else {
            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = false;
        }
        binding.etPassword.setSelection(index);
    }

    @Override
    public void initListener() {
        binding.ivEye.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        // All four text fields share this watcher, so onTextChanged refreshes the button for any
        // of them and afterTextChanged must check focus to act on the address alone.
        binding.etEmail.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        binding.etAddress.addTextChangedListener(this);
        binding.etName.addTextChangedListener(this);
        binding.cbReaded.setOnCheckedChangeListener(this);
        binding.tvAgreement.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this, this);
        titleBarModel.setTitle("注册");
        binding.setTitleBarModel(titleBarModel);
    }

    private void submitRegister() {
        // Built fresh on each submit from the current field values.
        params = new HashMap<>();
        params.put("role", "employer");
        params.put("company_name", binding.etName.getText().toString());
        params.put("company_address", binding.etAddress.getText().toString());
        params.put("email", binding.etEmail.getText().toString());
        params.put("password", binding.etPassword.getText().toString());
        ServiceHolder.getAccountApi().register(params).enqueue(new EmployerRegisterCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                // The loading dialog is shown only after validation passes.
                if (!validateInput()) {
                    LoadingHelper.showMaterLoading(EmployerRegisterActivity.this, "注册中……");
                    submitRegister();
                }
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(EmployerRegisterActivity.this,
                        UserAgreementActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Checks emptiness only; format checks wait for validateInput.
        if (Strings.isNotEmpty(binding.etName.getText().toString()) &&
                Strings.isNotEmpty(binding.etEmail.getText().toString()) &&
                Strings.isNotEmpty(binding.etAddress.getText().toString()) &&
                Strings.isNotEmpty(binding.etPassword.getText().toString()) &&
                binding.cbReaded.isChecked()) {
            binding.tvRegister.setEnabled(true);
        } else {
            binding.tvRegister.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the focused address field is trimmed; edits in other fields skip this.
        if (binding.etAddress.isFocused()) {
            String ori_res;
            String cmp_res;
            ori_res = s.toString();
            cmp_res = ori_res;
            // setText below would re-enter this watcher, so it is detached until the new text is
            // in place.
            binding.etAddress.removeTextChangedListener(this);
            int selectionStart = binding.etAddress.getSelectionStart();
            int length = 0;

            // Chinese characters weigh 2 and others 1; the text is cut before the character that
            // pushes the total past 100, so 50 Chinese characters (100) fit but a 51st (102) is
            // dropped, keeping indices 0 to 49.
            for (int i = 0; i < s.length(); i++) {
                if (Regs.isChinese(String.valueOf(s.charAt(i)))) {
                    length += 2;
                } else {
                    length++;
                }
                if (length > 100) {
                    cmp_res = s.subSequence(0, i).toString();
                    break;
                }
            }

            // Runs even when nothing was cut, so every edit in the address field resets its text.
            binding.etAddress.setText(cmp_res);

            // Keeps the old cursor when it is at most the new length; otherwise, after a cut, it
            // moves to the end.
            if ((selectionStart - 1) < cmp_res.length())
                binding.etAddress.setSelection(selectionStart);
            else
                binding.etAddress.setSelection(cmp_res.length());
            binding.etAddress.addTextChangedListener(this);
        }
    }
}
