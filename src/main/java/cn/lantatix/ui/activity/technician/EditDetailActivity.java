/*
 * Edits the personal introduction, prefilled from the STATUS_PARAMS_DETAIL intent extra. A text
 * watcher caps the text at a weighted length of 100, counting Chinese characters as 2 and all
 * others as 1. Saving with unchanged text just closes the screen. Otherwise the text goes to the
 * profile service's introduction update with EditDetailCallback.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditDetailBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

public class EditDetailActivity extends BaseActivity implements TextWatcher, TitleBarViewModel.TitleBarClickListener {

    private ActivityEditDetailBinding binding;
    /**
     * Holds the text from the intent, used both to prefill the field and to skip the request when
     * nothing changed.
     */
    private String originalText = "";

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_detail);
        originalText = getIntent().getStringExtra("STATUS_PARAMS_DETAIL");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.etDetail.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        setupToolbar();
        binding.etDetail.setText(originalText);
        binding.etDetail.setSelection(originalText.length());
    }

    private void setupToolbar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(
                this,
                this);
        viewModel.setTitle("个人说明");
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setDividerColor(Color.parseColor("#d2d2d2"));
        viewModel.setRightText("保存");
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The loading dialog is shown before the comparison, so the unchanged path has to hide it
        // again after finishing.
        LoadingHelper.showMaterLoading(this, "保存中...");
        String detail = binding.etDetail.getText().toString();
        if (detail.equals(originalText)) {
            finish();
            LoadingHelper.hideMaterLoading();
            return;
        }
        saveDetail(detail);
    }

    private void saveDetail(String detail) {
        ServiceHolder.getProfileApi().updateIntroduction(detail).enqueue(new EditDetailCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editable = s.toString();

        if (!Strings.isEmpty(editable)) {
            // The watcher is detached while the text is rewritten, because setText would fire it
            // again and re-enter this method.
            binding.etDetail.removeTextChangedListener(this);


            int selStartIndex = binding.etDetail.getSelectionStart();
            int counter = 0;
            // 中文字符按2计, 其他字符按1计, 超过100时截断
            for (int i = 0; i < s.length(); i++) {
                if (Regs.isChinese(String.valueOf(s.charAt(i)))) {
                    counter += 2;
                } else {
                    counter += 1;
                }
                // The first character that pushes the total past 100 is cut off along with
                // everything after it; e.g. 50 Chinese characters total exactly 100 and are kept,
                // while a 51st makes 102, so i is 50 and characters 0 to 49 remain.
                if (counter > 100) {
                    editable = s.subSequence(0, i).toString();
                    break;
                }
            }
            // The text is rewritten on every non-empty change, even when nothing was cut, so the
            // cursor must be restored afterwards.
            binding.etDetail.setText(editable);
            // Keeps the old cursor position when it still fits, else moves it to the end; e.g.
            // cursor 51 with 50 kept characters gives 50 < 50 false, so the cursor lands at 50.
            binding.etDetail.setSelection(selStartIndex - 1 < editable.length() ? selStartIndex : editable.length());
            binding.etDetail.addTextChangedListener(this);

        }
    }
}
