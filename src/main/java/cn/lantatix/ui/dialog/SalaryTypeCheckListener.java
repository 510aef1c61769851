package cn.lantatix.ui.dialog;

import android.widget.RadioGroup;

import cn.lantatix.R;

import io.galvafen.library.util.Systems;

class SalaryTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SalaryDialog owner;

    SalaryTypeCheckListener(SalaryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_day:
                owner.payType = 1;
                owner.showInput();
                break;
            case R.id.rb_project:
                owner.payType = 2;
                owner.showInput();
                break;
            case R.id.rb_discuss:
                owner.payType = 3;
                owner.savedText = owner.salaryInput.getText().toString();
                owner.salaryInput.clearFocus();
                owner.salaryInput.setVisibility(8);
                owner.discussText.setVisibility(0);
                Systems.hideKeyboard(owner.activity);
                break;
            default:
                break;
        }
    }
}
