/*
 * Reports a finished-job row tap to the adapter's listener, with the position and rated flag fixed
 * when the row was bound.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

class PositionCheckListener implements View.OnClickListener {
    final JobOfferAdapter owner;
    final int position;
    final boolean b;

    PositionCheckListener(JobOfferAdapter owner, int position, boolean b) {
        this.owner = owner;
        this.position = position;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onCheckChanged(position, b);
    }
}
