/*
 * Lets an employer edit the company introduction. The text arrives as the string_content intent
 * extra, and a watcher keeps a live character count in tvCount. The save button posts the text
 * under the key introduction through the employer API, handled by an IntroductionSaveCallback.
 * Content is an event type that carries a single string.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityEditIntroductionBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.Event;
import io.galvafen.library.ui.activity.BaseActivity;

import java.util.HashMap;

public class EditIntroductionActivity extends BaseActivity implements TextWatcher,
                                                                      TitleBarViewModel.TitleBarClickListener {

    private ActivityEditIntroductionBinding binding;

    private void initTitleBar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this, this);
        titleBarModel.setTitle("企业简介");
        titleBarModel.setBackgroundColor(Color.parseColor("#eeeeee"));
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
        // Counts plain characters, unlike the weighted counts in the name and address screens. The
        // 300 appears only in the label; nothing in this class caps the length.
        binding.tvCount.setText(editable.length() + "/" + 300);
    }

    @Override
    public void onRightClick() {
        // The indicator is shown before the request and is not hidden anywhere in this class.
        LoadingHelper.showMaterLoading(this, "修改中...");
        // Only the introduction key is sent, with the field text as it stands, including an empty
        // string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("introduction", binding.etContent.getText()
                                                    .toString());
        ServiceHolder.getEmployerApi()
                     .updateCompanyIntro(params)
                     .enqueue(new IntroductionSaveCallback(this));
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_introduction);
    }

    @Override
    public void initView() {
        initTitleBar();
        binding.etContent.setText(getIntent().getStringExtra("string_content"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.etContent.addTextChangedListener(this);
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * EditIntroductionActivity and can only be created through one.
     */
    public class Content implements Event {

        private String content;

        public Content(String content) {this.content = content;}

        public String getContent() {
            return content;
        }
    }
}
