/*
 * Shows a static "关于我们" screen whose only interactive part is the title bar. BaseActivity's hooks
 * drive it: beforeInitView inflates the layout into the binding, and initView then builds the
 * title bar model on that binding. A tap on the left title button closes the screen.
 */
package cn.lantatix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.AboutUsBinding;
import cn.lantatix.ui.widget.TitleBarViewModel;

import io.galvafen.library.ui.activity.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements TitleBarViewModel.TitleBarClickListener {

    private AboutUsBinding binding;

    /**
     * Callers start the screen with this Intent; it carries no extras because the page needs no
     * input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    /**
     * Needs the binding from beforeInitView, so it must run after that hook; the activity passes
     * itself to the model as the click listener.
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setTitle("关于我们");
        viewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideColor));
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLeftClick() {
        // The left title button only closes the screen; onRightClick is left empty.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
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
