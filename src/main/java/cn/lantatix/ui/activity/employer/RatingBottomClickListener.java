/*
 * Routes clicks on the rating screen's bottom view to JobRatingActivity.submitEvaluations; a click
 * on any other view id falls through the switch and does nothing.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class RatingBottomClickListener extends OnSingleClickListener {
    final JobRatingActivity activity;

    RatingBottomClickListener(JobRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom:
                activity.submitEvaluations();
                break;
        }
    }
}
