/*
 * Sends the user from the banner's host activity to the login screen when the banner's action text
 * is clicked, with a fade between them.
 */
package cn.lantatix.ui.banner;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.activity.register.LoginActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class BannerClickListener extends OnSingleClickListener {

    final BannerImageHolder holder;

    BannerClickListener(BannerImageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View view) {
        holder.activity.startActivity(new Intent(holder.activity, LoginActivity.class));
        // Finishing after starting the login intent removes the banner screen from the back stack.
        holder.activity.finish();
        holder.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
