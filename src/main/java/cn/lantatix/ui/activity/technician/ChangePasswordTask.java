/*
 * Runnable that defers a change-password call: it keeps the activity, email and password given at
 * construction and passes them unchanged to activity.changePassword when run.
 */
package cn.lantatix.ui.activity.technician;

/**
 * 调用修改密码
 */
class ChangePasswordTask implements Runnable {
    final ChangePasswordActivity activity;

    final String email;

    final String password;

    ChangePasswordTask(ChangePasswordActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void run() {
        activity.changePassword(email, password);
    }
}
