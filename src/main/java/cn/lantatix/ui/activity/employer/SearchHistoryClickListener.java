/*
 * Runs a search for the history keyword at index.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final int index;

    SearchHistoryClickListener(SearchActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index must be a valid position in activity.keywords.
        activity.binding.etKeyword.setText(activity.keywords[index]);
        // The cursor goes to the end of the inserted keyword.
        activity.binding.etKeyword.setSelection(activity.keywords[index].length());
        activity.lastId = 0;
        activity.search();
    }
}
