package cn.lantatix.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;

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
                owner.payType = Constants.SALARY_TYPE_DAY;
                owner.showInput();
                break;
            case R.id.rb_project:
                owner.payType = Constants.SALARY_TYPE_PROJECT;
                owner.showInput();
                break;
            case R.id.rb_discuss:
                owner.payType = Constants.SALARY_TYPE_NEGOTIATION;
                owner.savedText = owner.salaryInput.getText().toString();
                owner.salaryInput.clearFocus();
                owner.salaryInput.setVisibility(View.GONE);
                owner.discussText.setVisibility(View.VISIBLE);
                Systems.hideKeyboard(owner.activity);
                break;
            default:
                break;
        }
    }
}
