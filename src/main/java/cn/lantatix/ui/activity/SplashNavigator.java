/*
 * Chooses and opens the first screen after the splash, then finishes the splash with a fade. The
 * first launch is marked by is_install, which defaults to true; it goes to GuideActivity and
 * clears the flag so this happens once. Later launches pick a home screen by stored login type
 * when a user is logged in, and go to LoginActivity otherwise.
 */
package cn.lantatix.ui.activity;

import android.content.Intent;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import io.galvafen.library.Config;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Class cls;
        if (Config.getBoolean("is_install", true)) {
            cls = GuideActivity.class;
            Config.putBoolean("is_install", false);
        } else {
            if (AppContext.me().getLoginUser() != null) {
                String loginType = Config.getString("login_type");
                // Only "employer" and "employee" have home screens; any other stored type falls
                // back to the login screen.
                switch (loginType) {
                    case "employer":
                        cls = EmployerHomeActivity.class;
                        break;
                    case "employee":
                        cls = MainActivity.class;
                        break;
                    default:
                        cls = LoginActivity.class;
                }
            } else {
                cls = LoginActivity.class;
            }
        }
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
