/*
 * Handles the login response for LoginActivity. On success it saves the entered account and
 * password through AccountDialog.saveAccount, logs the returned user id and stores it as the
 * installation id, shows a fixed toast, and hands the result to activity.handleLoginSuccess. On
 * failure it compares the server message against four fixed strings and reacts to whichever
 * matches; any other message produces no visible response.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.ui.dialog.AccountDialog;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class LoginCallback extends ApiCallback<LoginDTO> {
    final LoginActivity activity;
    final String account;
    final String password;

    LoginCallback(LoginActivity loginActivity, String loginAccount, String loginPassword) {
        activity = loginActivity;
        account = loginAccount;
        password = loginPassword;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(LoginDTO loginDTO) {
        // These are the account and password given to the constructor when the request was made.
        AccountDialog.saveAccount(account, password);

        activity.logger.i("user id: " + loginDTO.getData().getId());
        ToastHelper.showMessage(activity, "\u767b\u5f55\u6210\u529f");
        AppContext.saveInstallationId(loginDTO.getData().getId());

        activity.handleLoginSuccess(loginDTO,account);
    }

    @Override
    public void onFailure(String e) {
        // The checks are separate ifs, but the literals all differ, so a message can match at most
        // one of them and at most one reaction runs.
        if (e.equals("\u8be5\u624b\u673a\u53f7\u7801\u672a\u6ce8\u518c") || e.equals("\u8be5\u90ae\u7bb1\u672a\u6ce8\u518c")) {
            ToastHelper.showMessage(activity, "\u8be5\u8d26\u53f7\u5c1a\u672a\u6ce8\u518c");
        }
        if (e.equals("\u5bc6\u7801\u4e0d\u6b63\u786e")) {
            ToastHelper.showMessage(activity, "\u5bc6\u7801\u9519\u8bef");
        }
        if (e.equals("\u7f51\u7edc\u5f02\u5e38\uff0c\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25")) {
            ToastHelper.showMessage(activity, e);
        }
        if (e.equals("\u5e10\u53f7\u88ab\u7981\u7528,\u8bf7\u8054\u7cfb\u5ba2\u670d")) {
            activity.showAccountDisabledDialog();
        }
    }
}
