/*
 * Routes a tap on one of the filter panel's rows to the matching picker or dialog held by the
 * OfferJobAdapter, chosen by the clicked view's id. These are the objects PanelInitializer
 * creates, so it must have run before a tap reaches here.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class FilterClickListener extends OnSingleClickListener {
    final OfferJobAdapter panel;

    FilterClickListener(OfferJobAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void onSingleClick(View v) {
        // A view id not listed below does nothing.
        switch (v.getId()) {
            case R.id.rl_date:
                panel.datePicker.show();
                break;
            case R.id.rl_summary:
                panel.summaryDialog.show();
                break;
            case R.id.rl_type:
                panel.projectTypeDialog.show();
                break;
            case R.id.rl_city:
                panel.cityPicker.show();
                break;
            case R.id.rl_address:
                panel.addressDialog.show();
                break;
            case R.id.rl_pay_type:
                panel.payTypeDialog.show();
        }
    }
}
