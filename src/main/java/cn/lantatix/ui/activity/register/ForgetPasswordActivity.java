/*
 * First step of password recovery: the user enters a phone number or email and a 4-digit code
 * drawn locally as an image. The next button asks the server whether the account exists;
 * onCheckResult then compares the typed code with verifyCode and, when they match, stores the
 * account in Config and opens ResetPasswordActivity.
 */
package cn.lantatix.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ForgetPasswordBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.CaptchaHelper;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Randoms;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

public class ForgetPasswordActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener {

    private ForgetPasswordBinding binding;
    /**
     * Generated on the device in refreshCaptcha; the check against it is a plain local string
     * comparison.
     */
    private String verifyCode;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
    }

    @Override
    public void initData() {
        binding.tvNext.setEnabled(false);
    }

    @Override
    public void initListener() {
        binding.etPhone.addTextChangedListener(this);
        binding.etIdentify.addTextChangedListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    private void initToolbar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this, new ForgetPasswordDialogListener(this));
        titleBarModel.setTitle("忘记密码");
        binding.setViewModel(titleBarModel);
    }

    @Override
    public void initView() {
        initToolbar();

        refreshCaptcha();
    }


    final void onCheckResult(String result) {
        // Proceeds only when the result equals this exact registered-user message; any other
        // result does nothing here, so no reset starts for an unknown account.
        if (result.equals("该用户已注册")) {

            if (binding.etIdentify.getText().toString().equals(verifyCode)) {
                goToReset();
            } else {
                ToastHelper.showMessage(this, "验证码错误");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables next only when both fields have text; the account format is checked on click.
        if (Strings.isNotEmpty(binding.etPhone.getText().toString()) && Strings.isNotEmpty(binding.etIdentify.getText().toString())) {
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        // tvNext is the only view with this listener, so no id switch is needed; either a mobile
        // number or an email passes.
        if (Regs.isMobile(binding.etPhone.getText().toString()) || Regs.isEmail(binding.etPhone.getText().toString())) {
            checkAccount();
        } else {
            ToastHelper.showMessage(this, "请输入正确的账号");
        }
    }

    private void refreshCaptcha() {
        // 生成验证码
        verifyCode = Randoms.getRandomNumbers(4);
        // 绘制验证码
        binding.ivIdentify.setImageBitmap(CaptchaHelper.getInstance().createBitmap(this, verifyCode));
    }

    // 检查账号是否已注册
    private void checkAccount() {
        LoadingHelper.showMaterLoading(this, "校验中");
        ServiceHolder.getAccountApi().checkName(binding.etPhone.getText().toString()).enqueue(new ForgetPasswordCallback(this));
    }

    private void goToReset() {
        // 跳转到重置密码页面
        if (binding.etPhone.getText().toString().contains("@")) {
            Config.putString("REGISTER_PARAMS_EMAIL", binding.etPhone.getText().toString());
            startActivity(new Intent(ResetPasswordActivity.createIntent(ForgetPasswordActivity.this, false)));
        } else {
            Config.putString("PHONE", binding.etPhone.getText().toString());
            startActivity(new Intent(ResetPasswordActivity.createIntent(ForgetPasswordActivity.this, true)));
        }
    }
}
