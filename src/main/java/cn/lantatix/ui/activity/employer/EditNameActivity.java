/*
 * Lets an employer edit the company name using the address screen's weighted-length rule, but with
 * a cap of 40. The starting value comes from the STATUS_PARAMS_NAME intent extra rather than the
 * stored profile. beforeInitView reads that extra into originalName, and initListener puts it in
 * the field. onRightClick compares the field against originalName to decide whether a profile API
 * request through CompanyNameCallback is needed.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditNameEmployerBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

public class EditNameActivity extends BaseActivity implements TextWatcher,
                                                               TitleBarViewModel.TitleBarClickListener {

    private ActivityEditNameEmployerBinding binding;
    /**
     * The name passed in by the caller, used both as the initial field text and as the baseline
     * for detecting a change on save.
     */
    private String                          originalName = "";

    InputFilter inputFilter = new NameInputFilter(this);

    private void updateName(final String name) {
        ServiceHolder.getProfileApi().updateCompanyName(name)
                     .enqueue(new CompanyNameCallback(this));
    }

    private void initTitleBar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this, this);
        titleBarModel.setTitle("公司名称");
        titleBarModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        titleBarModel.setDividerColor(Color.parseColor("#d2d2d2"));
        titleBarModel.setRightText("保存");
        binding.setModel(titleBarModel);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void afterTextChanged(Editable editable) {

        String originalText = editable.toString();
        // Empty text is skipped, so the field can be cleared without being rewritten.
        if (!Strings.isEmpty(originalText)) {
            // Detached so that the setText below does not re-enter this method.
            binding.etName.removeTextChangedListener(this);
            int selectionStart = binding.etName.getSelectionStart();
            int length = 0;
            // Chinese characters count as two, the text is cut once the total exceeds 40
            for (int i = 0; i < editable.length(); i++) {
                String string = String.valueOf(editable.charAt(i));
                int realLength = Regs.isChinese(string) ? 2 : 1;
                length += realLength;
                // Example: 20 Chinese characters weigh exactly 40 and are kept, and a 21st at i =
                // 20 makes 42, leaving only the first 20. Two Latin letters plus 19 Chinese
                // characters also weigh exactly 40.
                if (length > 40) {
                    originalText = editable.subSequence(0, i)
                                           .toString();
                    break;
                }
            }

            binding.etName.setText(originalText);
            int position = selectionStart - 1;
            // If the old cursor index still lies within the possibly shortened text it is kept;
            // otherwise the cursor goes to the end.
            int setPosition = position < originalText.length() ? selectionStart : originalText
                    .length();
            binding.etName.setSelection(setPosition);
            binding.etName.addTextChangedListener(this);
        }

    }

    @Override
    public void onRightClick() {
        String name = binding.etName.getText()
                                    .toString();
        if (Strings.isEmpty(name)) {
            ToastHelper.showMessage(this, "公司名称不能为空");
        } else {
            LoadingHelper.showMaterLoading(this, "修改公司名称中...");
            // With no change the screen closes at once and the indicator shown above is hidden.
            // Otherwise the indicator stays up while the request runs.
            if (originalName.equals(name)) {
                finish();
                LoadingHelper.hideMaterLoading();
            } else {
                updateName(name);
            }
        }
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name_employer);
        originalName = getIntent().getStringExtra("STATUS_PARAMS_NAME");
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The watcher is attached before the initial setText, so the prefilled name passes through
        // afterTextChanged and is cut if it weighs more than 40.
        binding.etName.addTextChangedListener(this);
        binding.etName.setText(originalName);
        binding.etName.setSelection(originalName.length());
        // The filter is installed after the initial text is set, so that text does not pass
        // through NameInputFilter.
        binding.etName.setFilters(new InputFilter[]{inputFilter});
    }
}
