package cn.lantatix.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.SplashBinding;

import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Tasks;

/**
 * 欢迎界面-splash
 */
public class SplashActivity extends BaseActivity {
    private SplashBinding binding;
    /**
     * 延迟跳转
     */
    public final int splashDelay = 2000;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    public void initData() {
                // Navigation runs through SplashNavigator after a literal 2000 ms. Changing
                // splashDelay does not change this delay.
                Tasks.handler().postDelayed(new SplashNavigator(this), 2000L);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // When the task is brought to the front again, the splash closes at once instead of
        // showing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
}
