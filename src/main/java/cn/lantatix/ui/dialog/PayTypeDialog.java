/*
 * Payment type chooser using BaseDialog's hooks and the customDialog style. initView finds the two
 * buttons and the radio group. initListener attaches the click handler and PayTypeCheckListener,
 * which writes selectedType. Confirm then reports that value.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.lantatix.R;

import io.galvafen.library.ui.dialog.BaseDialog;

public class PayTypeDialog extends BaseDialog implements View.OnClickListener {

    private TextView cancelView;
    private TextView confirmView;
    private RadioGroup typeGroup;
    /**
     * Written by PayTypeCheckListener. As an int field it starts at 0, so confirming with no
     * option ever checked reports 0, the same as rb_cash.
     */
    int selectedType;

    private Context context;
    private PayTypeListener listener;

    public PayTypeDialog(Context context, PayTypeListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_pay_type);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(new PayTypeCheckListener(this));
    }

    @Override
    public void initView() {
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        typeGroup = (RadioGroup) findViewById(R.id.rg_type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog closes before the listener is told, and cancel reports nothing.
                dismiss();
                listener.onPayTypeSelected(selectedType);
                break;
        }
    }

    public interface PayTypeListener {
        void onPayTypeSelected(int type);
    }
}
