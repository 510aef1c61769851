/*
 * Serves both the evaluate button and the more link of the applied section of the offer detail
 * list. Evaluate is forwarded to the adapter's optional callback. More opens the full technician
 * list, choosing the undetermined or the confirmed list by the adapter's mode.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.ui.activity.employer.MoreTechniciansActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class EvaluateMoreListener extends OnSingleClickListener {
    final OfferDetailAdapter owner;

    EvaluateMoreListener(OfferDetailAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_evaluate:
                if (owner.evaluateListener != null) {
                    owner.evaluateListener.onEvaluate();
                }
                break;
            case R.id.tv_more:
                // Mode 0 pairs the "undetermin" type with the undetermined list. Any other mode
                // sends "more" with the confirmed list, which matches what getDisplayedEmployees
                // puts in the grid.
                ConfirmInfo info = owner.buildConfirmInfo(owner.mode == 0 ? "undetermin" : "more", 0);
                owner.getContext().startActivity(new Intent(owner.getContext(), MoreTechniciansActivity.class)
                        .putExtra("confirmInfo", info)
                        .putParcelableArrayListExtra("employees", owner.mode == 0 ? owner.detail.getJobUndetermin() : owner.detail.getJobConfirm()));
                break;
        }
    }
}
