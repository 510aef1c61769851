package cn.lantatix.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;

import cn.lantatix.R;
import cn.lantatix.databinding.SplashBinding;

import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Tasks;

/**
 * 欢迎界面-splash
 */
public class SplashActivity extends BaseActivity {
    private SplashBinding binding;
    private Handler handler;
    private Runnable splashNavigator;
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
                handler = Tasks.handler();
                splashNavigator = new SplashNavigator(this);
                // The delay is the literal 2000 ms here; splashDelay has the same value.
                handler.postDelayed(splashNavigator, 2000L);
    }

    @Override
    protected void onDestroy() {
        // Cleared after removal, so a second pass here removes nothing.
        if (splashNavigator != null) {
            handler.removeCallbacks(splashNavigator);
            splashNavigator = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
}
