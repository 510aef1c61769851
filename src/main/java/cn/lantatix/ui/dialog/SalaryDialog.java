/*
 * Lets the user pick a pay type and enter a salary amount, then reports both through
 * OnSalaryConfirmListener. The layout is set in beforeInitView and views are looked up in
 * initView. initListener then wires the buttons and the type group, so initView must run before
 * initListener. show posts a ShowSalaryKeyboardTask to the Tasks handler. Both hide and dismiss
 * first hide the soft keyboard tied to the amount field.
 */
package cn.lantatix.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.dialog.BaseDialog;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Tasks;

public class SalaryDialog extends BaseDialog implements View.OnClickListener {
    Activity activity;
    /**
     * Starts as the per-day type; onConfirm receives whatever value this holds when confirm is
     * tapped.
     */
    int payType = Constants.SALARY_TYPE_DAY;
    /**
     * Holds text to restore into the amount field the next time showInput runs; it is used once
     * and then reset to empty.
     */
    String savedText = "";
    TextView discussText;
    EditText salaryInput;
    private TextView cancelButton;
    private TextView confirmButton;
    private OnSalaryConfirmListener listener;
    private RadioGroup typeGroup;

    public SalaryDialog(Activity activity, OnSalaryConfirmListener onSalaryConfirmListener) {
        super(activity);
        this.activity = activity;
        this.listener = onSalaryConfirmListener;
    }

    final void showInput() {
        discussText.setVisibility(View.GONE);
        salaryInput.setVisibility(View.VISIBLE);
        this.salaryInput.setEnabled(true);
        this.salaryInput.setCursorVisible(true);
        this.salaryInput.setFocusable(true);
        this.salaryInput.setFocusableInTouchMode(true);
        this.salaryInput.requestFocus();

        // Restores pending text with the cursor at its end. For example, savedText "300" sets the
        // field to "300" and the selection to 3, then clears savedText so later calls leave the
        // field untouched.
        if (!Strings.isEmpty(savedText)) {
            salaryInput.setText(savedText);
            salaryInput.setSelection(savedText.length());
            savedText = "";
        }
    }

    /**
     * Uses the amount field's window token, so salaryInput must already be set by initView.
     * dismiss and hide call this before the superclass call, while the window still exists.
     */
    private void hideKeyboard() {
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(salaryInput.getWindowToken(), 0);
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_salary);
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void hide() {
        hideKeyboard();
        super.hide();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.typeGroup.setOnCheckedChangeListener(new SalaryTypeCheckListener(this));
    }

    @Override
    public void initView() {
        this.cancelButton = ((TextView) findViewById(R.id.tv_cancel));
        this.confirmButton = ((TextView) findViewById(R.id.tv_confirm));
        this.discussText = ((TextView) findViewById(R.id.tv_discuss));
        this.typeGroup = ((RadioGroup) findViewById(R.id.rg_type));
        this.salaryInput = ((EditText) findViewById(R.id.et_salary));
        this.salaryInput.clearFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // An empty amount passes only for the negotiation pay type; onConfirm then
                // receives an empty string.
                if ((payType != Constants.SALARY_TYPE_NEGOTIATION) && (Strings.isEmpty(this.salaryInput.getText().toString()))) {
                    ToastHelper.showMessage(getContext(), "请输入金额");
                    break;
                }
                // With no listener the dialog still closes, but the values are dropped.
                if (listener != null) {
                    listener.onConfirm(payType, this.salaryInput.getText().toString());
                }
                // Uses hide rather than dismiss, so the dialog and its field contents stay
                // available for the next show.
                hide();
                break;
            case R.id.tv_cancel:
                hide();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Posted rather than run directly, so the task executes after show has returned.
        Tasks.handler().post(new ShowSalaryKeyboardTask(this));
    }

    public interface OnSalaryConfirmListener {
        void onConfirm(int payType, String salary);
    }
}
