/*
 * Reports a row tap to the adapter's listener with the bound position and the adapter's checkable
 * flag, which is read at tap time.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final int position;
    final JobOfferAdapter owner;

    PositionClickListener(JobOfferAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onCheckChanged(position, owner.checkable);
    }
}
