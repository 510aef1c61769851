/*
 * Lets an employer edit the company address stored on the logged-in employer profile. The field is
 * prefilled from AppContext and limited two ways: by AddressInputFilter and by the weighted-length
 * cut in afterTextChanged. Saving goes through the profile API, with a CompanyAddressCallback
 * bound to this activity. The lifecycle hooks all share binding, so beforeInitView has to run
 * before initView and initListener touch the views.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditAddressBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

public class EditAddressActivity extends BaseActivity implements TextWatcher,
                                                                 TitleBarViewModel.TitleBarClickListener {

    private ActivityEditAddressBinding binding;

    /**
     * Installed on the address field in initView, where it works alongside the length cut done in
     * afterTextChanged.
     */
    InputFilter inputFilter = new AddressInputFilter(this);

    /**
     * Sends the update asynchronously; the result goes to a CompanyAddressCallback that receives
     * this activity.
     */
    private void updateAddress(final String address) {
        ServiceHolder.getProfileApi().updateCompanyAddress(address)
                     .enqueue(new CompanyAddressCallback(this));
    }

    private void initTitleBar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this, this);
        titleBarModel.setTitle("公司地址");
        titleBarModel.setBackgroundColor(Color.parseColor("#eeeeee"));
        titleBarModel.setDividerColor(Color.parseColor("#d2d2d2"));
        titleBarModel.setRightText("保存");
        binding.setViewModel(titleBarModel);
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
        // An empty field is left alone, so clearing the text does not cause a rewrite or a cursor
        // move.
        if (!Strings.isEmpty(originalText)) {
            // The watcher is detached while the text is rewritten below, because setText would
            // otherwise call afterTextChanged again.
            binding.etAddress.removeTextChangedListener(this);
            int selectionStart = binding.etAddress.getSelectionStart();
            int length = 0;
            // Chinese characters count as two, the text is cut once the total exceeds 100
            for (int i = 0; i < editable.length(); i++) {
                String string = String.valueOf(editable.charAt(i));
                int realLength = Regs.isChinese(string) ? 2 : 1;
                length += realLength;
                // Example: 50 Chinese characters weigh 100 and are kept. A 51st at i = 50 brings
                // the total to 102, so the text is cut to subSequence(0, 50), dropping that
                // character and everything after it.
                if (length > 100) {
                    originalText = editable.subSequence(0, i)
                                           .toString();
                    break;
                }
            }

            // Runs even when nothing was cut, replacing the text with a copy of itself, which is
            // why the cursor has to be restored afterwards.
            binding.etAddress.setText(originalText);
            // Keeps the old cursor if it still fits the text and otherwise moves it to the end.
            // Example: a cursor at 60 after a cut to 50 characters gives position 59, which is not
            // below 50, so the cursor lands at 50.
            int position = selectionStart - 1;
            int setPosition = position < originalText.length() ? selectionStart : originalText
                    .length();
            binding.etAddress.setSelection(setPosition);
            binding.etAddress.addTextChangedListener(this);
        }

    }

    @Override
    public void onRightClick() {
        String address = binding.etAddress.getText()
                                          .toString();
        // An empty address is rejected with a toast before any loading indicator appears.
        if (Strings.isEmpty(address)) {
            ToastHelper.showMessage(this, "公司地址不能为空");
        } else {
            LoadingHelper.showMaterLoading(this, "修改公司地址中...");
            // If the address is unchanged, the screen closes without a request and the indicator
            // shown just above is hidden.
            if (address.equals(AppContext.me()
                                         .getEmployerUser()
                                         .getCompanyAddress())) {
                finish();
                LoadingHelper.hideMaterLoading();
            } else {
                // On this path the indicator stays visible; nothing in this class hides it.
                updateAddress(address);
            }
        }
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
    }

    @Override
    public void initView() {
        initTitleBar();
        binding.etAddress.setText(AppContext.me()
                                            .getEmployerUser()
                                            .getCompanyAddress());
        binding.etAddress.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.etAddress.addTextChangedListener(this);

    }
}
