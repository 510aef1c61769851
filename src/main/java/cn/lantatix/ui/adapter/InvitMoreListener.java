/*
 * Opens the full list of invited technicians when the more link of the invited section is tapped.
 * It passes job info from the owning adapter tagged "invit", plus the invited employees from its
 * shared detail.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.ui.activity.employer.MoreTechniciansActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class InvitMoreListener extends OnSingleClickListener {
    final OfferDetailAdapter owner;

    InvitMoreListener(OfferDetailAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Position 0 is used because no single technician is chosen here.
                ConfirmInfo info = owner.buildConfirmInfo("invit", 0);
                owner.getContext().startActivity(new Intent(owner.getContext(), MoreTechniciansActivity.class)
                        .putExtra("confirmInfo", info).putParcelableArrayListExtra("employees", owner.detail.getJobInvit()));
                break;
        }
    }
}
