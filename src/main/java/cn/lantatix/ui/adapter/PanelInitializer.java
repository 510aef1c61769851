/*
 * Builds the filter panel's pickers and dialogs on the OfferJobAdapter as a Runnable, each given
 * the panel as its callback; FilterClickListener shows them, so this must run before any filter
 * row is tapped.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.ui.dialog.AreaPickerView;
import cn.lantatix.ui.dialog.PayTypeDialog;
import cn.lantatix.ui.dialog.ProjectTypeDialog;
import cn.lantatix.ui.dialog.SummaryDialog;

import com.bigkoo.pickerview.DateToDatePickerView;

class PanelInitializer implements Runnable {
    final OfferJobAdapter panel;

    PanelInitializer(OfferJobAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.summaryDialog = new SummaryDialog(panel.activity,panel);
        // The same SummaryDialog type, given the extra argument 2, serves as the address dialog.
        panel.addressDialog = new SummaryDialog(panel.activity,panel,2);
        // The date picker takes its listener through a setter rather than its constructor.
        panel.datePicker = new DateToDatePickerView(panel.getContext());
        panel.datePicker.setDateSelectListener(panel);
        panel.cityPicker = new AreaPickerView(panel.getContext(), panel);
        panel.projectTypeDialog = new ProjectTypeDialog(panel.getContext(), panel);
        panel.payTypeDialog = new PayTypeDialog(panel.getContext(), panel);
    }
}
