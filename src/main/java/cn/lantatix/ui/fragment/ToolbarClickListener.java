/*
 * Routes toolbar clicks for TalentSquareFragment by view id. Search opens SearchActivity, the
 * right text opens EditOfferActivity unless the account is inactive, and the left icon opens
 * NotificationActivity for a result. Clicks arrive through onSingleClick from the
 * OnSingleClickListener base class. Ids not matched by any case do nothing.
 */
package cn.lantatix.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.EditOfferActivity;
import cn.lantatix.ui.activity.employer.SearchActivity;
import cn.lantatix.ui.activity.technician.NotificationActivity;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
class ToolbarClickListener extends OnSingleClickListener {

    final TalentSquareFragment fragment;

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
                break;
            case R.id.tv_right:
                // accountInactive is the static flag written by CheckActivationCallback. While it
                // is true, a toast ("账号未激活", account not activated) replaces navigation and the
                // method returns early.
                if (TalentSquareFragment.accountInactive) {
                    ToastHelper.showMessage(fragment.getContext(), "账号未激活");
                    return;
                }
                fragment.startActivity(new Intent(fragment.getContext(), EditOfferActivity.class));
                break;
            case R.id.iv_left:
                // TalentSquareFragment.onActivityResult handles code 0 by rereading the unread
                // count.
                fragment.startActivityForResult(new Intent(fragment.getContext(), NotificationActivity.class), 0);
                break;
        }
    }

}
