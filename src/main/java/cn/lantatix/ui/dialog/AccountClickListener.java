/*
 * Handles a tap on one account row: it hands that row's account and password to the owning
 * dialog's listener, then dismisses the dialog.
 */
package cn.lantatix.ui.dialog;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
    final AccountDialog owner;
    final String account;
    final String password;

    AccountClickListener(AccountDialog owner, String account, String password) {
        this.owner = owner;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onSelect(account, password);
        owner.dismiss();
    }
}
