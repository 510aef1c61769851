/*
 * Text entry dialog whose behaviour depends on inputType. Type 1, the default, caps input at 15
 * characters and shows a live character count; types 2, 3 and 4 set their own hints and hide the
 * count. Type 3 also trims text to a weighted length of 40. Confirm passes the text and its type
 * to SummaryListener. Both buttons hide rather than dismiss, and closing always hides the soft
 * keyboard first.
 */
package cn.lantatix.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.lantatix.R;

import io.galvafen.library.ui.dialog.BaseDialog;
import io.galvafen.library.util.Regs;
import io.galvafen.library.util.Strings;

public class SummaryDialog extends BaseDialog implements TextWatcher, View.OnClickListener {
    private Activity activity;
    private SummaryListener listener;

    private TextView cancelView;
    private TextView confirmView;
    TextView countView;
    EditText inputField;
    /**
     * Chooses the mode read by initView, initData and initListener. Values other than 1 to 4 get
     * no hint, no length filter and a visible count.
     */
    private int inputType = 1;

    public SummaryDialog(Activity activity, SummaryDialog.SummaryListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public SummaryDialog(Activity activity, SummaryDialog.SummaryListener listener, int type) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.inputType = type;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Uses inputField's window token, so it must run before the dialog's window goes away.
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (!Strings.isEmpty(str)) {
            // Detached while setText runs below; otherwise setText would call this method again.
            inputField.removeTextChangedListener(this);

            int selection = inputField.getSelectionStart();
            int count = 0;
            // Characters that Regs.isChinese accepts weigh 2 and others weigh 1. At the first
            // character that pushes the total past 40, the text is cut just before it. For
            // example, 21 such characters reach 42 at index 20, so the first 20 are kept.
            for (int index = 0; index < s.length(); index++) {
                if (Regs.isChinese(String.valueOf(s.charAt(index)))) {
                    count += 2;
                } else {
                    count += 1;
                }
                if (count > 40) {
                    str = s.subSequence(0, index).toString();
                    break;
                }
            }
            inputField.setText(str);
            // Text is rewritten even when nothing was cut. The old cursor is kept when selection -
            // 1 falls inside the new text; otherwise the cursor moves to the end. For example,
            // text cut to 20 characters with the cursor at 21 puts the cursor at 20.
            inputField.setSelection(selection - 1 < str.length() ? selection : str.length());

            inputField.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_summary);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
        switch (inputType) {
            case 1:
                inputField.addTextChangedListener(textWatcher);
                break;
            case 2:
                inputField.setHint("输入工作地点");
                countView.setVisibility(View.GONE);
                break;
            case 3:
                inputField.setHint("输入优先条件(例如电工证、爬高证、国家会展技术认证)");
                countView.setVisibility(View.GONE);
                break;
            case 4:
                inputField.setHint("备注");
                countView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initListener() {
        if (inputType == 3) {
            inputField.addTextChangedListener(this);
        }

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        countView = (TextView) findViewById(R.id.tv_count);
        inputField = (EditText) findViewById(R.id.et_summary);
        if (inputType == 1) {
            // The filter caps type 1 text at 15 characters, so its count never passes 15.
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // hide keeps the dialog and its typed text, so a later show presents the same
                // content.
                hide();
                break;
            case R.id.tv_confirm:
                // inputType goes with the text so one listener can tell the different uses of this
                // dialog apart.
                if (listener != null) listener.onSummarySubmit(inputField.getText().toString(), inputType);
                hide();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void show() {
        super.show();
        inputField.postDelayed(new ShowSummaryKeyboardTask(this), 150);
    }

    /**
     * Created during field initialisation, before the constructor body, so it already exists when
     * initData attaches it for type 1.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the raw character count: "abc" shows 3.
            countView.setText(String.valueOf(s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public interface SummaryListener {
        void onSummarySubmit(String content, int type);
    }
}
