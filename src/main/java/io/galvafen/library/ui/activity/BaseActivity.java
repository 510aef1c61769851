package io.galvafen.library.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.galvafen.library.AppManager;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

/**
 * Base of the app's activities. onCreate runs beforeInitView (set the content view there),
 * initView, initData and initListener in that order; the activity is on the AppManager stack and
 * registered with EventHub from onCreate to onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        beforeInitView();
        initView();
        initData();
        initListener();
        EventHub.register(this);
    }

    @Override
    protected void onDestroy() {
        EventHub.unregister(this);
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
