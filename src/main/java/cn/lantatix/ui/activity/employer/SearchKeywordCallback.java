/*
 * Shows the keywords from the reply in SearchActivity. Both onFinish and onFailed are empty, so a
 * failure is silent and nothing else is done when the request ends.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.KeywordDTO;

class SearchKeywordCallback extends ToastCallback<KeywordDTO> {
    final SearchActivity activity;

    SearchKeywordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(KeywordDTO keywordDTO) {
        activity.showKeywords(keywordDTO.getData().getKeyword());
    }

    @Override
    public void onFailed(String errorMessage) {
    }
}
