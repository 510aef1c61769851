/*
 * Routes taps on the chat screen's photo button, send button and header for a ChatActivity,
 * through OnSingleClickListener's onSingleClick. The photo button checks storage permission, hides
 * the keyboard and schedules PickPhotoRunnable, which reaches the activity through this listener's
 * activity field. The send button hands off to the activity's sendTextMessage. The header opens a
 * job detail screen chosen by the stored login type.
 */
package cn.lantatix.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Systems;
import io.galvafen.library.util.Tasks;

class ChatHeaderClickListener extends OnSingleClickListener {
    final ChatActivity activity;

    ChatHeaderClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ib_select_photo:
                // Without write-storage permission, the request is made with request code 0 and
                // the tap ends here, so the photo menu only opens on a later tap once permission
                // is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    return;
                }

                Systems.hideKeyboard(activity);
                // The 100 ms delay gives the keyboard-hide call time to take effect before
                // PickPhotoRunnable opens the menu dialog.
                Tasks.handler().postDelayed(new PickPhotoRunnable(this), 100);
                break;
            case R.id.tv_send:
                activity.sendTextMessage();
                break;
            case R.id.ll_header:
                String loginType = Config.getString("login_type");
                Intent intent;
                // Employers get OfferDetailActivity with an int offer_type of 5, and every other
                // login type, including none stored, gets RecruitDetailActivity with a boolean
                // offer_type. Both receive the activity's jobId.
                if (Strings.isEquals(loginType, "employer")) {
                    intent = new Intent(activity, OfferDetailActivity.class)
                            .putExtra("JOB_ID", activity.jobId)
                            .putExtra("offer_type", 5);
                } else {
                    intent = new Intent(activity, RecruitDetailActivity.class)
                            .putExtra("JOB_ID", activity.jobId)
                            .putExtra("offer_type", true);
                }
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
