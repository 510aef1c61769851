/*
 * Click handler for the guide screen that opens LoginActivity on each single click; nothing here
 * finishes the guide activity, so it stays on the back stack.
 */
package cn.lantatix.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.lantatix.ui.activity.register.LoginActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class GuideLoginClickListener extends OnSingleClickListener {
    final GuideActivity activity;

    GuideLoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
