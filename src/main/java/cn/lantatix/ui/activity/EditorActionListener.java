package cn.lantatix.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Sends the typed text when the keyboard's send action fires.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
    final ChatActivity activity;

    EditorActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendTextMessage();
        }
        // Returning false marks the action as not consumed, so the keyboard's default handling
        // still runs.
        return false;
    }
}
