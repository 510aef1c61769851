/*
 * Shows the static "使用协议" page; only the title bar is configured. The layout is bound in
 * beforeInitView, and initView then builds the title bar model with the activity as its click
 * listener. The left title button closes the page.
 */
package cn.lantatix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityUserAgreementBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;

import io.galvafen.library.ui.activity.BaseActivity;

/**
 * 使用协议
 */
public class UserAgreementActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener {

    private ActivityUserAgreementBinding binding;

    /**
     * Callers open the page with this Intent; no extras are needed.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UserAgreementActivity.class);
    }

    /**
     * The binding must already exist, so this runs from initView after beforeInitView has bound
     * the layout. The model goes into the layout's titleBar variable.
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setTitle("使用协议");
        viewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideColor));
        binding.setTitleBar(viewModel);
    }

    @Override
    public void onLeftClick() {
        // The left button only closes the page; the right button does nothing.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setupTitleBar();
    }
}
