/*
 * Single-button message dialog on BaseDialog's hooks. initView shows the message and finds the
 * confirm view, and initListener attaches this dialog as the click handler. Tapping confirm only
 * dismisses the dialog; no result is reported.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lantatix.R;

import io.galvafen.library.ui.dialog.BaseDialog;
import io.galvafen.library.util.Strings;

public class HintDialog extends BaseDialog implements View.OnClickListener {

    private String message;
    private Context context;
    private TextView contentView;
    private TextView confirmView;

    public HintDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_hint);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // confirmView is set in initView, so this hook must run after it.
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        contentView = (TextView) findViewById(R.id.tv_content);
        // An empty message keeps the text from the dialog_hint layout.
        if (!Strings.isEmpty(message)) {
            contentView.setText(message);
        }
        confirmView = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
