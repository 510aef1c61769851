/*
 * Records the checked payment option in PayTypeDialog.selectedType: rb_third sets 1, rb_cash sets
 * 0, and any other id leaves the value unchanged.
 */
package cn.lantatix.ui.dialog;

import android.widget.RadioGroup;

import cn.lantatix.R;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PayTypeDialog dialog;

    PayTypeCheckListener(PayTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_third:
                dialog.selectedType = 1;
                break;
            case R.id.rb_cash:
                dialog.selectedType = 0;
                break;
        }
    }
}
