/*
 * Changes the signed-in user's password. A text watcher on the old, new and repeat fields enables
 * the change button only while all three hold text. The click handler checks the new password
 * locally and shows a loading dialog. It then schedules a ChangePasswordTask 500 ms later with the
 * old and new values. changePassword picks the employee or employer endpoint from the stored
 * login_type, each with its own callback.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityChangePasswordBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Tasks;

public class ChangePasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener, TitleBarViewModel.TitleBarClickListener {

    private ActivityChangePasswordBinding binding;


    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.etOld.addTextChangedListener(this);
        binding.etNew.addTextChangedListener(this);
        binding.etRepeat.addTextChangedListener(this);
        binding.changeButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setupToolbar();
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("修改密码");
        binding.setModel(viewModel);
    }


    @Override
    public void onClick(View v) {
        // The old password gets no local check here beyond being non-empty, which
        // updateSubmitState enforces through the button state.
        String oldPassword = binding.etOld.getText().toString();
        String newPassword = binding.etNew.getText().toString();
        String repeatPassword = binding.etRepeat.getText().toString();


        // The new password needs at least 6 characters and must pass Regs.isNumberLetter; e.g.
        // "abc12" fails on length, while "abc123" passes the length test.
        if (newPassword.length() < 6 || !Regs.isNumberLetter(newPassword)) {
            ToastHelper.showMessage(ChangePasswordActivity.this, "请输入6~20位英文或数字的新密码");
            return;
        }
        // Checked after the format test, so a short password that also mismatches reports only the
        // format message.
        if (!Strings.isEquals(newPassword, repeatPassword)) {
            ToastHelper.showMessage(ChangePasswordActivity.this, "输入两次新密码不一致");
            return;
        }

        //修改密码
        LoadingHelper.showMaterLoading(ChangePasswordActivity.this, "提交中");
        // The request is started by the task on the handler after a 500 ms delay, with the loading
        // dialog already visible.
        Tasks.handler().postDelayed(new ChangePasswordTask(
                        ChangePasswordActivity.this,
                        oldPassword,
                        newPassword),
                500);


    }

    final void changePassword(String oldPassword, String newPassword) {
        // Only the exact stored value "employee" selects the employee endpoint; any other login
        // type goes to the employer endpoint.
        if (Config.getString("login_type").equals("employee"))
            changeEmployeePassword(oldPassword, newPassword);
        else changeCustomerPassword(oldPassword, newPassword);
    }

    private void changeEmployeePassword(String oldPassword, String newPassword) {
        ServiceHolder.getProfileApi().updateEmployeePassword(oldPassword, newPassword).enqueue(new ChangePasswordCheckCallback(this));
    }

    private void changeCustomerPassword(String oldPassword, String newPassword) {
        ServiceHolder.getProfileApi().updateEmployerPassword(oldPassword, newPassword).enqueue(new ChangePasswordCallback(this));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change in any of the three fields, since this activity is the watcher
        // for all of them.
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateSubmitState() {
        // Disabled first, then each empty field returns early, so the button ends up enabled only
        // when none of the three is empty.
        binding.changeButton.setEnabled(false);

        if (Strings.isEmpty(binding.etOld.getText().toString())) {
            return;
        }
        if (Strings.isEmpty(binding.etNew.getText().toString())) {
            return;
        }
        if (Strings.isEmpty(binding.etRepeat.getText().toString())) {
            return;
        }

        binding.changeButton.setEnabled(true);
    }
}
