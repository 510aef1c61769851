/*
 * Signs a user in with a phone number or email and a password, then sends them to the employer or
 * technician home screen. Typing in either field re-checks whether the login button is enabled. A
 * click checks the account format and passes the request to a LoginCallback, which receives this
 * activity together with the credentials. When data loads, the skill catalogue is requested from
 * the server, and cacheSkills replaces the locally stored Skill and WorkContent tables with a
 * downloaded model. After login, handleLoginSuccess saves the session, closes any open home
 * screens and subscribes to the push channel that matches the account type.
 */
package cn.lantatix.ui.activity.register;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.databinding.ActivityLoginBinding;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.dto.TechnicalTypeDTO;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.employer.EmployerNotificationActivity;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.NotificationActivity;
import cn.lantatix.ui.dialog.AccountDialog;
import cn.lantatix.ui.register.RegisterLinkHandler;
import cn.lantatix.util.ServiceHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;

import io.galvafen.library.AppManager;
import io.galvafen.library.BaseApp;
import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Exits;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

import org.litepal.crud.DataSupport;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AccountDialog.OnAccountSelectedListener {

    /**
     * Assigned in beforeInitView; every other hook reads it, so it must be set before any of them
     * runs.
     */
    private ActivityLoginBinding binding;

    /**
     * Requests the skill list asynchronously; the result goes to TechnicalTypeHandlerCallback, not
     * to this activity.
     */
    public static void fetchAppConfig() {
        ServiceHolder.getSkillApi().getSkills().enqueue(new TechnicalTypeHandlerCallback());
    }

    /**
     * Stores USER_ID and TOKEN before push setup, so later code that reads Config sees the new
     * session. Any existing MainActivity and EmployerHomeActivity instances are finished, so the
     * only home screen left is the one started by subscribePushByAccount.
     */
    final void handleLoginSuccess(LoginDTO user, String username) {
        Config.putString("USER_ID", user.getData().getId());
        Config.putString("TOKEN", user.getData().getToken());
        AppContext.me().initLeanCloud();
        AppManager.finishActivity(MainActivity.class);
        AppManager.finishActivity(EmployerHomeActivity.class);
        subscribePushByAccount(username);
        AVInstallation.getCurrentInstallation().saveInBackground();
    }

    /**
     * Picks the role from the account text: anything containing "@" is an employer, and text made
     * only of digits is an employee. The choice is saved as login_type and decides both the push
     * channel and the home screen. An account that matches neither branch gets the default push
     * callback only, with no subscription and no navigation. Example: "12345" takes the digit
     * branch.
     */
    private void subscribePushByAccount(String account) {
        PushService.setDefaultPushCallback(this, NotificationActivity.class);
        if (account.contains("@")) {
            Config.putString("login_type", "employer");
            PushService.subscribe(this, "EmployerNotification", EmployerNotificationActivity.class);
            startActivity(new Intent(this, EmployerHomeActivity.class));
        } else if (account.matches("[0-9]*")) {
            Config.putString("login_type", "employee");
            PushService.subscribe(this, "EmployeeNotification", NotificationActivity.class);
            startActivity(new Intent(MainActivity.createIntent(this)));
        }
    }

    /**
     * Shown for a disabled account; only a confirm button is offered, and DismissDialogCallback
     * handles the press.
     */
    final void showAccountDisabledDialog() {
        new MaterialDialog.Builder(this)
                .title("提醒")
                .content("帐号被禁用，请联系客服")
                .positiveColorRes(R.color.titleColor)
                .negativeColorRes(R.color.titleColor)
                .positiveText("确认")
                .onPositive(new DismissDialogCallback(this))
                .build()
                .show();
    }

    /**
     * Replaces the cached catalogue. If either table already holds rows, both are cleared so
     * skills and work contents stay consistent. Then all skills are saved, followed by each
     * skill's work contents.
     */
    static void cacheSkills(TechnicalTypeDTO model) {
        if (DataSupport.count(Skill.class) != 0 || DataSupport.count(WorkContent.class) != 0) {
            DataSupport.deleteAll(Skill.class);
            DataSupport.deleteAll(WorkContent.class);
        }
        DataSupport.saveAll(model.data.skills);
        for (int i = 0; i < model.data.skills.size(); i++) {
            DataSupport.saveAll(model.data.skills.get(i).getWorkContent());
        }
    }

    /**
     * Shows a blocking loading indicator; LoginCallback gets the credentials and this activity so
     * it can finish the flow.
     */
    private void requestLogin(String _username, String password) {
        LoadingHelper.showMaterLoading(this, "登录中...");
        ServiceHolder.getAccountApi().login(_username, password).enqueue(new LoginCallback(this, _username, password));
    }

    /**
     * Fills both fields from a saved account picked in AccountDialog; the text watchers then
     * enable the login button.
     */
    @Override
    public void onSelect(final String username, final String password) {
        binding.etUser.setText(username);
        binding.etPassword.setText(password);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void initData() {
        // Runtime permissions exist from API 23, so only those versions ask for storage access
        // here; request code 0 is matched again in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > 22) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 0);
        }
        // Starts disabled because both fields are empty; onTextChanged enables it.
        binding.tvLogin.setEnabled(false);
        fetchAppConfig();
    }

    @Override
    public void initListener() {
        binding.etUser.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.setPresenter(new RegisterLinkHandler(this));
    }

    @Override
    public void onBackPressed() {
        // A single back press does not close the screen; Exits.exitByDoublePressed handles exiting
        // after a repeated press.
        Exits.exitByDoublePressed(BaseApp.me());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String username = binding.etUser.getText().toString();
                String password = binding.etPassword.getText().toString();
                // The account is accepted only if it is a mobile number or an email; the password
                // is sent without any check.
                if (!Regs.isMobile(username) && !Regs.isEmail(username)) {
                    ToastHelper.showMessage(this, "请输入正确的账号");
                } else {
                    requestLogin(username, password);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Only the first result is looked at, so a denied second permission still counts
                // as success.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logger.i("获取动态权限成功");
                } else {
                    logger.i("获取动态权限失败");
                    ToastHelper.showMessage(this, "部分功能需要激活权限");
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Login is enabled only when both the account and the password are non-empty; any edit in
        // either field runs this check again.
        if (Strings.isNotEmpty(binding.etUser.getText().toString()) && Strings.isNotEmpty(binding.etPassword.getText().toString())) {
            binding.tvLogin.setEnabled(true);
        } else {
            binding.tvLogin.setEnabled(false);
        }
    }
}
