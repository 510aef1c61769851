/*
 * Handles the send-offer button in SendOfferActivity: it submits the adapter's data, or shows a
 * toast when that list is empty.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Collections;

import java.util.List;

class SendOfferSubmitClickListener extends OnSingleClickListener {
    final SendOfferActivity activity;

    SendOfferSubmitClickListener(SendOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                List data = activity.adapter.getData();
                // A null or empty list shows "请选择岗位" and skips submitOffer.
                if (Collections.isEmpty(data)) {
                    ToastHelper.showMessage(activity.getBaseContext(), "请选择岗位");
                    break;
                }

                // The raw list from the adapter is passed on unchanged.
                activity.submitOffer(data);
                break;
        }
    }
}
