/*
 * Resets a password by SMS code or by email, chosen by the IS_PHONE extra, which also selects one
 * of two layouts. A verification code is sent as soon as the layout is inflated, and a shared
 * 60-second countdown timer limits how often it can be resent. In phone mode the user enters the
 * code and the new password twice; the apply button is enabled only when all three fields are
 * filled, and validatePasswords decides whether the reset request is sent. In email mode the
 * screen only shows the address and offers resending; it sends no reset request itself.
 */
package cn.lantatix.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityPasswordEmailBinding;
import cn.lantatix.databinding.ActivityPasswordPhoneBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.avos.avoscloud.AVOSCloud;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

public class ResetPasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Only one of the two bindings is inflated, matching isPhoneMode; the other stays null, so
     * code that touches it must check the mode first.
     */
    ActivityPasswordPhoneBinding phoneBinding;
    ActivityPasswordEmailBinding emailBinding;
    private CountDownTimer codeTimer;
    /**
     * The time the code was sent, in milliseconds; validatePasswords measures the 10-minute expiry
     * from it.
     */
    long codeSentTime;

    public static Intent createIntent(Context context, boolean isPhone) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("IS_PHONE", isPhone);
        return intent;
    }

    /**
     * A missing extra defaults to false, which means email mode.
     */
    final boolean isPhoneMode() {
        return getIntent().getBooleanExtra("IS_PHONE", false);
    }

    /**
     * Returns true when any check fails (after showing a toast) and false only when all checks
     * pass, so callers go ahead on false. The checks run in order: at least 6 characters of
     * letters or digits, both entries equal, and less than 600000 ms (10 minutes) since
     * codeSentTime. Example: a code sent 11 minutes ago gives 660000 > 600000 and blocks the
     * reset.
     */
    private boolean validatePasswords(String password1, String password2) {
        boolean valid = true;
        if (password1.length() < 6 || !Regs.isNumberLetter(password1)) {
            ToastHelper.showMessage(this, "请输入6~20位英文或数字的密码");
            return valid;
        }
        if (!password1.equals(password2)) {
            ToastHelper.showMessage(this, "两次输入的密码不一致");
            return valid;
        }
        if (System.currentTimeMillis() - codeSentTime > 1000 * 60 * 10) { // 10分钟
            ToastHelper.showMessage(this, "验证码超时");
            return valid;
        }
        valid = false;
        return valid;
    }

    private void showResetDialog() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, new ResetPasswordDialogListener(this));
        viewModel.setTitle("重置密码");
        // The SMS was already sent in beforeInitView, so the countdown starts here; email mode
        // starts it only when the user resends.
        if (isPhoneMode()) {
            phoneBinding.setViewModel(viewModel);
            codeTimer.start();
        } else {
            emailBinding.setViewModel(viewModel);
        }
    }

    /**
     * The phone number comes from the PHONE value in Config, the same number the SMS was sent to.
     */
    private void resetPassword(String code, String password) {
        LoadingHelper.showMaterLoading(this, "重置密码中");
        ServiceHolder.getAccountApi().resetPasswordByPhone(Config.getString("PHONE"), code, password).enqueue(new ResetPasswordCallback(this));
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks, about sixty one-second updates;
     * ResetPasswordCountDownTimer receives this activity so it can update it.
     */
    private void createTimer() {
        codeTimer = new ResetPasswordCountDownTimer(this, 60000L, 1000L);
    }

    private void sendSmsCode() {
        AVOSCloud.requestSMSCodeInBackground(Config.getString("PHONE"), new ResetPasswordCodeCallback(this));
    }

    private void sendEmailCode() {
        LoadingHelper.showMaterLoading(this, "发送验证邮件中...");
        ServiceHolder.getAccountApi().resetPasswordByEmail(Config.getString("REGISTER_PARAMS_EMAIL")).enqueue(new ResetPasswordSendCallback(this));
    }

    private void sendVerificationCode() {
        if (isPhoneMode()) {
            sendSmsCode();
        } else {
            sendEmailCode();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from reaching a destroyed activity; the timer is null
        // only if beforeInitView never ran.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeInitView() {
        // In phone mode the apply button starts disabled until onTextChanged sees all three fields
        // filled.
        if (isPhoneMode()) {
            phoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_password_phone);
            phoneBinding.tvApply.setEnabled(false);
        } else {
            emailBinding = DataBindingUtil.setContentView(this, R.layout.activity_password_email);
        }
        // The timer must exist before showResetDialog or a resend click starts it.
        createTimer();
        sendVerificationCode();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void initData() {
        if (!isPhoneMode()) {
            emailBinding.tvEmail.setText(Config.getString("REGISTER_PARAMS_EMAIL"));
        }
    }

    @Override
    public void initListener() {
        // Text watchers are added only in phone mode, so onTextChanged, which reads phoneBinding,
        // never runs while it is null.
        if (isPhoneMode()) {
            phoneBinding.tvTimer.setOnClickListener(this);
            phoneBinding.etIdentify.addTextChangedListener(this);
            phoneBinding.etNew.addTextChangedListener(this);
            phoneBinding.etRepeat.addTextChangedListener(this);
            phoneBinding.tvApply.setOnClickListener(this);
        } else {
            emailBinding.tvSend.setOnClickListener(this);
        }
    }

    @Override
    public void initView() {
        showResetDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each resend sends a new code and restarts the countdown.
            case R.id.tv_send:
                sendEmailCode();
                codeTimer.start();
                break;
            case R.id.tv_timer:
                sendSmsCode();
                codeTimer.start();
                break;
            case R.id.tv_apply:
                final String code = phoneBinding.etIdentify.getText().toString();
                final String password1 = phoneBinding.etNew.getText().toString();
                final String password2 = phoneBinding.etRepeat.getText().toString();
                // The reset is requested only when validatePasswords returns false, meaning every
                // check passed.
                if (!validatePasswords(password1, password2)) {
                    resetPassword(code, password1);
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (Strings.isNotEmpty(phoneBinding.etRepeat.getText().toString()) && Strings.isNotEmpty(phoneBinding.etIdentify.getText().toString()) && Strings.isNotEmpty(phoneBinding.etNew.getText().toString())) {
            phoneBinding.tvApply.setEnabled(true);
        } else {
            phoneBinding.tvApply.setEnabled(false);
        }
    }
}
