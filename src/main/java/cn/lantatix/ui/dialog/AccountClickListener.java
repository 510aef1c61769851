package cn.lantatix.ui.dialog;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
    final AccountDialog owner;
    final String account;
    final String password;

    AccountClickListener(AccountDialog paramAccountDialog, String paramString1, String paramString2) {
        owner = paramAccountDialog;
        account = paramString1;
        password = paramString2;
    }

    @Override
    public void onClick(View paramView) {
        owner.listener.onSelect(account, password);
        owner.dismiss();
    }
}
