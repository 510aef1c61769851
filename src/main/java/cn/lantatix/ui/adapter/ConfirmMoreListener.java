/*
 * Handles taps on the more link of the confirmed-technicians section of the offer detail list. It
 * opens the full list screen with job info built by the owning adapter and the confirmed employees
 * taken from the adapter's shared detail.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.ui.activity.employer.MoreTechniciansActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class ConfirmMoreListener extends OnSingleClickListener {
    final OfferDetailAdapter owner;

    ConfirmMoreListener(OfferDetailAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Position 0 is used because the link refers to the whole section, not one
                // technician. owner.detail has to be filled already, which happens when the header
                // row binds.
                ConfirmInfo info = owner.buildConfirmInfo("confirm", 0);
                owner.getContext().startActivity(new Intent(owner.getContext(), MoreTechniciansActivity.class)
                        .putExtra("confirmInfo", info).putParcelableArrayListExtra("employees", owner.detail.getJobConfirm()));
                break;
        }
    }
}
