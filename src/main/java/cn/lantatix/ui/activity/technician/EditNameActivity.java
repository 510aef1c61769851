/*
 * Lets the user edit their own name and send it to the profile API. The field starts with the name
 * passed in the launch intent. lengthFilter and afterTextChanged both hold the text to a weight of
 * 10, where each character that Regs.isChinese accepts weighs 2 and any other weighs 1. Tapping
 * the right title-bar text checks the name; a name equal to the original closes the screen at
 * once, and any other is submitted through submitName with an EditNameCallback.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditNameBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

/**
 * 編輯名字.
 */
public class EditNameActivity extends BaseActivity
        implements TextWatcher, TitleBarViewModel.TitleBarClickListener {

    private ActivityEditNameBinding binding;
    /**
     * Set from the "STATUS_PARAMS_NAME" extra in beforeInitView; initView reads its length, so the
     * launch must carry this extra.
     */
    private String originalName = ""; //原始名稱
    /**
     * Holds the text read in onRightClick; submitName sends this field, so it must be set before
     * that call.
     */
    String newName; //新名稱
    InputFilter lengthFilter = new EditNameFilter(this);

    /**
     * 設置titlebar
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setDividerColor(Color.parseColor("#d2d2d2"));
        viewModel.setTitle("姓名");
        viewModel.setRightText("完成");
        binding.setModel(viewModel);
    }

    /**
     * 提交修改
     */
    private void submitName() {
        ServiceHolder.getProfileApi().updateName(newName).enqueue(new EditNameCallback(this));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * 限制用户输入
     */
    @Override
    public void afterTextChanged(Editable s) {
        String editable = s.toString();
        if (!Strings.isEmpty(editable)) {
            String str = editable.toString();
            // The watcher is detached while the text is rewritten, since setText would otherwise
            // call afterTextChanged again from inside itself.
            binding.etName.removeTextChangedListener(this);
            int selStartIndex = binding.etName.getSelectionStart();
            int charCount = 0;
            // Adds up the weights and, once the total passes 10, cuts the text just before the
            // character that crossed it. Example: "张三李四王ab" gives 2, 4, 6, 8, 10, 11, so at index
            // 5 only the first five Chinese characters are kept.
            for (int i = 0; i < s.length(); ++i) {
                if (Regs.isChinese(String.valueOf(s.charAt(i)))) { //中文字符
                    charCount += 2;
                } else {
                    charCount++;
                }
                if (charCount > 10) {
                    str = s.subSequence(0, i).toString();
                    break;
                }
            }
            binding.etName.setText(str);
            int newLen = str.length();
            // The cursor returns to its old place when that still lies inside the kept text, and
            // otherwise goes to the end.
            if (selStartIndex - 1 < newLen) {
                newLen = selStartIndex;
            }
            binding.etName.setSelection(newLen);
            binding.etName.addTextChangedListener(this);
        }
    }

    /**
     * 提交修改
     */
    @Override
    public void onRightClick() {
        newName = binding.etName.getText().toString();
        // 是否为空
        if (Strings.isEmpty(newName)) {
            ToastHelper.showMessage(this, "姓名不能为空");
        } else if (!(newName.isEmpty())) {
            // 是否包括英文和中文
            if (!Regs.isContainChineseOrEnglish(newName)) {
                ToastHelper.showMessage(this, "请输入只包含中文或英文的姓名");
            } else {
                LoadingHelper.showMaterLoading(this, "修改姓名中...");
                //名称未修改
                if (originalName.equals(newName)) {
                    // An unchanged name needs no request, so the screen closes and the loading
                    // dialog opened above is hidden here.
                    finish();
                    LoadingHelper.hideMaterLoading();
                } else {
                    //提交至服务器
                    submitName();
                }
            }
        } else {
            ToastHelper.showMessage(this, "姓名不能为空，请输入姓名");
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name);
        originalName = getIntent().getStringExtra("STATUS_PARAMS_NAME");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.etName.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        binding.etName.setText(originalName);
        binding.etName.setSelection(originalName.length());
        // The filter is installed after the original name is set, so that first text does not pass
        // through lengthFilter.
        binding.etName.setFilters(new InputFilter[]{lengthFilter});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
