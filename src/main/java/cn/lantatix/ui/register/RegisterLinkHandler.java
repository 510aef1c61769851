package cn.lantatix.ui.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lantatix.ui.activity.register.ForgetPasswordActivity;
import cn.lantatix.ui.activity.register.RegisterChooseActivity;

/**
 * Click handlers for the register and forgot-password links.
 */
public class RegisterLinkHandler {
    private Context context;

    public RegisterLinkHandler(Context context) {
        this.context = context;
    }

    /**
     * Method that triggered for register link click
     *
     * @param view the widget view
     */
    public void onRegisterClick(View view){  //注册提示栏的点击
        // The intent is built from the stored context but started from the clicked view's context.
        view.getContext().
                startActivity(new Intent(RegisterChooseActivity.createIntent(context)));
    }

    /**
     * Method that triggered for forget password link click
     *
     * @param view the widget view
     */
    public void onForgetPasswordClick(View view) {
        view.getContext()
                .startActivity(
                        new Intent(ForgetPasswordActivity.newIntent(context)));
    }
}
