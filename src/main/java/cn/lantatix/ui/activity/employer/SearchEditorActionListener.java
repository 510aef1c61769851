/*
 * Starts a search in SearchActivity when the keyboard's search action is pressed.
 */
package cn.lantatix.ui.activity.employer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // As in SearchHistoryClickListener, lastId is set to 0 before search().
            activity.lastId = 0;
            activity.search();
        }
        // Returning false leaves the action unconsumed.
        return false;
    }
}
