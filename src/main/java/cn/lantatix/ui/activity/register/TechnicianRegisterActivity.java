/*
 * Collects a technician's name, phone, SMS code, password and area, then passes them on to
 * CompleteRegisterActivity. The send button first checks the phone with checkName through
 * TechnicianCodeRequestCallback; on success, that callback requests the SMS code through AVOSCloud
 * and starts the 60-second countdown. The next button validates the form and then verifies the
 * code through TechnicianVerifyCallback, whose success calls submitRegistration.
 * updateSubmitButton runs on every watched text or checkbox change, so Next is enabled only while
 * all five fields are filled and the agreement box is checked.
 */
package cn.lantatix.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import cn.lantatix.R;
import cn.lantatix.databinding.RegisterTechnicianBinding;
import cn.lantatix.ui.activity.UserAgreementActivity;
import cn.lantatix.ui.dialog.AreaPickerView;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import com.avos.avoscloud.AVOSCloud;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Systems;

import java.util.HashMap;

public class TechnicianRegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AreaPickerView.AreaSelectListener {

    /**
     * Package-visible so the countdown timer and the callbacks can reach tvSend and the input
     * fields.
     */
    RegisterTechnicianBinding binding;
    /**
     * Started by TechnicianCodeRequestCallback after the phone check succeeds, and cancelled in
     * onDestroy.
     */
    CountDownTimer countDownTimer;
    private AreaPickerView cityPicker;
    /**
     * Tracks the eye toggle; false means the password is masked.
     */
    private boolean passwordVisible = false;
    private HashMap<String, Object> params;
    /**
     * Set by onCitySelected. Both stay null until the picker reports a selection and are sent as
     * they are in submitRegistration.
     */
    private String provinceId, cityId;


    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_technician);
    }

    @Override
    public void initData() {
        // Next stays disabled until updateSubmitButton finds every field filled and the box
        // checked.
        binding.tvNext.setEnabled(false);
    }

    @Override
    public void initListener() {
        binding.tvSend.setOnClickListener(this);
        binding.flCity.setOnClickListener(this);
        binding.ivEye.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        binding.etName.addTextChangedListener(this);
        binding.etIdentify.addTextChangedListener(this);
        // The address view is watched too, so filling it from the picker re-runs the button check.
        binding.tvAddress.addTextChangedListener(this);
        binding.cbReaded.setOnCheckedChangeListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
    }

    @Override
    public void initView() {
        /**
         * 初始化头部
         */
        initHeader();
        cityPicker = new AreaPickerView(this, this);
        countDownTimer = createCountDownTimer();
        // spaceFilter is a field initializer, so it already exists when initView runs. Each
        // setFilters call replaces whatever filters that field had before.
        binding.etPhone.setFilters(new InputFilter[]{spaceFilter});
        binding.etIdentify.setFilters(new InputFilter[]{spaceFilter});
        binding.etPassword.setFilters(new InputFilter[]{spaceFilter});
        binding.etName.setFilters(new InputFilter[]{spaceFilter});
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, TechnicianRegisterActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvSend after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendCode();
                /**
                 * 点击发送验证码移除焦点
                 */
                clearFocus();
                break;
            case R.id.fl_city:
                Systems.hideKeyboard(this);
                clearFocus();
                cityPicker.show();
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
            case R.id.tv_agreement:
                clearFocus();
                startActivity(new Intent(TechnicianRegisterActivity.this, UserAgreementActivity.class));
                break;
            case R.id.tv_next:
                validateForm();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for any of the five watched views and re-checks whether Next can be enabled.
        updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only edits made while the name field has focus are length-limited here; the other
        // watched fields pass through unchanged.
        if (binding.etName.isFocused()){
            String content = s.toString();
            if (Strings.isEmpty(content)) {
                return;
            }
            // 移除对输入框的事件监听
            binding.etName.removeTextChangedListener(this);
            // 获取光标位置
            int position = binding.etName.getSelectionStart();
            // The limit is 10 units: two for each character Regs.isChinese accepts and one for any
            // other. For six such characters the total reaches 12 at index 5, so content keeps
            // indices 0 to 4, which is 10 units.
            int totalLen = 0;
            // 遍历全部字符串，独立判断中英文
            for (int i = 0; i < s.length(); i++) {
                String str = String.valueOf(s.charAt(i));
                // 全角总数加二
                if (Regs.isChinese(str)) {
                    totalLen += 2;
                } else {
                    // 非空字符，半角总数加一
                    totalLen++;
                }
                // 超出最大字符数，进行截取并设置显示新的内容
                if (totalLen > 10) {
                    content = s.subSequence(0, i).toString();
                    break;
                }
            }
            // The text is set even when nothing was cut; removing the listener above keeps this
            // setText from re-entering afterTextChanged.
            binding.etName.setText(content);
            // 恢复光标位置
            if (position - 1 < content.length()) {
                binding.etName.setSelection(position);
            } else {
                binding.etName.setSelection(content.length());
            }
            // 恢复对输入框的事件监听
            binding.etName.addTextChangedListener(this);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        updateSubmitButton();
    }

    /**
     * 选择地址后监听
     *
     * @param city     城市名称
     * @param province 地名名称
     */
    @Override
    public void onAreaSelected(String province, String city) {
        // Setting this text fires the activity's text watcher, which updates the Next button.
        binding.tvAddress.setText(province + city);
    }

    @Override
    public void onCitySelected(String selectedProvinceId, String selectedCityId) {
        provinceId = selectedProvinceId;
        cityId = selectedCityId;
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        // The title-bar listener's left button finishes this activity.
        TitleBarViewModel titleDialogModel = new TitleBarViewModel(this, new TechnicianRegisterDialogListener(this));
        titleDialogModel.setTitle("\u6ce8\u518c");
        binding.setViewModel(titleDialogModel);
    }


    /**
     * 创建计时器
     *
     * @return countDownTimer
     */
    @NonNull
    private CountDownTimer createCountDownTimer() {
        // 60000 ms in total with a 1000 ms interval, giving about sixty one-second updates of
        // tvSend.
        return new TechnicianRegisterCountDownTimer(this, 60000, 1000);
    }


    /**
     * 按钮是否可点击
     */
    private void updateSubmitButton() {
        // Only checks that the fields are non-empty and the box is checked; format checks on name,
        // password and phone happen later in validateForm.
        if (Strings.isNotEmpty(binding.etName.getText().toString()) &&
                Strings.isNotEmpty(binding.etPhone.getText().toString()) &&
                Strings.isNotEmpty(binding.etIdentify.getText().toString()) &&
                Strings.isNotEmpty(binding.etPassword.getText().toString()) &&
                Strings.isNotEmpty(binding.tvAddress.getText().toString()) &&
                binding.cbReaded.isChecked()) {
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setEnabled(false);
        }
    }


    /**
     * 请求短信验证码发送
     */
    final void requestSmsCode() {
        // Called by TechnicianCodeRequestCallback only after checkName succeeds; the outcome
        // arrives in TechnicianRegisterCodeCallback.
        AVOSCloud.requestSMSCodeInBackground(binding.etPhone.getText().toString(), new TechnicianRegisterCodeCallback(this));
    }

    /**
     * 点击发送验证码移除焦点
     */
    private void clearFocus() {
        binding.etName.clearFocus();
        binding.etPhone.clearFocus();
        binding.etIdentify.clearFocus();
        binding.etPassword.clearFocus();
    }

    /**
     * 判断手机号码是否正确
     */
    private void sendCode() {
        // An empty number and a number Regs.isMobile rejects each show their own toast and stop;
        // only a valid number shows the loading indicator and calls checkName.
        if (Strings.isEmpty(binding.etPhone.getText().toString())) {
            ToastHelper.showMessage(this, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            if (!Regs.isMobile(binding.etPhone.getText().toString())) {
                ToastHelper.showMessage(this, "\u624b\u673a\u53f7\u7801\u4e0d\u5408\u6cd5");
            } else {
                LoadingHelper.showMaterLoading(this, "\u68c0\u6d4b\u624b\u673a\u53f7\u7801\u4e2d...");
                ServiceHolder.getAccountApi().checkName(binding.etPhone.getText().toString()).enqueue(new TechnicianCodeRequestCallback(this));
            }
        }
    }

    /**
     * 校验输入信息
     */
    private void validateForm() {
        String name = binding.etName.getText().toString();
        String password = binding.etPassword.getText().toString();
        // Checks run in the order name, password, phone. The first failure shows a toast and
        // returns, so the loading indicator appears only when all three pass.
        if (!Regs.isContainChineseOrEnglish(name)) {
            ToastHelper.showMessage(this, "\u8bf7\u8f93\u5165\u53ea\u5305\u542b\u4e2d\u6587\u4e0e\u82f1\u6587\u7684\u59d3\u540d");
            return;
        }
        // A length below 6 fails before Regs.isNumberLetter is consulted; for example, "abc12"
        // fails on length alone.
        if (password.length() < 6 || !Regs.isNumberLetter(password)) {
            ToastHelper.showMessage(this, "\u8bf7\u8f93\u51656~20\u4f4d\u82f1\u6587\u6216\u6570\u5b57\u7684\u5bc6\u7801");
            return;
        }
        if (!Regs.isMobile(binding.etPhone.getText().toString())) {
            ToastHelper.showMessage(this, "\u624b\u673a\u53f7\u7801\u4e0d\u5408\u6cd5");
        } else {
            LoadingHelper.showMaterLoading(this, "\u6821\u9a8c\u4e2d");
            verifySmsCode();
        }
    }


    /**
     * 判断验证码是否正确
     */
    private void verifySmsCode() {
        // Arguments are the code first, then the phone. The loading indicator shown in
        // validateForm is hidden in TechnicianVerifyCallback.
        AVOSCloud.verifySMSCodeInBackground(binding.etIdentify.getText().toString(), binding.etPhone.getText().toString(), new TechnicianVerifyCallback(this));
    }

    /**
     * 携带注册信息跳转下一步
     */
    final void submitRegistration() {
        // A new map is built on each call, and role is always "employee".
        params = new HashMap<>();
        params.put("role", "employee");
        params.put("phone", binding.etPhone.getText().toString());
        params.put("password", binding.etPassword.getText().toString());
        params.put("name", binding.etName.getText().toString());
        // If onCitySelected has not run, these are null; HashMap stores null values as they are.
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        startActivity(CompleteRegisterActivity.newIntent(TechnicianRegisterActivity.this, params));
    }

    /**
     * 样式改变
     */
    private void togglePasswordVisibility() {
        // The selection is read before the input type changes and set again afterwards, keeping
        // the cursor where it was.
        int index = binding.etPassword.getSelectionStart();
        if (!passwordVisible) {
            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = true;
        } else {
            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = false;
        }
        binding.etPassword.setSelection(index);
    }

    /**
     * 过滤空格回车
     */
    InputFilter spaceFilter = new WhitespaceInputFilter(this);

}
