/*
 * Two-button confirmation dialog built on BaseDialog's hooks. initView finds the message, confirm
 * and cancel views, and shows the message when it is not empty. initListener routes both buttons
 * to onClick. There, confirm calls ConfirmListener and then dismisses, while cancel only
 * dismisses.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lantatix.R;

import io.galvafen.library.ui.dialog.BaseDialog;
import io.galvafen.library.util.Strings;

public class ConfirmDialog extends BaseDialog implements View
        .OnClickListener {

    private ConfirmListener listener;
    private Context context;
    private String message;

    private TextView cancelText;
    private TextView confirmText;
    private TextView contentText;

    public ConfirmDialog(Context context, String message, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_confirm);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Uses the views that initView assigns, so BaseDialog must call initView before
        // initListener.
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        contentText = (TextView) findViewById(R.id.tv_content);
        // An empty message leaves the layout's own text in tv_content.
        if (!Strings.isEmpty(message)) {
            contentText.setText(message);
        }
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The listener runs while the dialog is still showing, and dismiss follows it.
                listener.onConfirm();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
