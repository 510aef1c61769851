package io.galvafen.library.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's dialogs. onCreate runs beforeInitView (set the content view there), initView,
 * initData and initListener in that order.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView();
        initData();
        initListener();
    }

    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
