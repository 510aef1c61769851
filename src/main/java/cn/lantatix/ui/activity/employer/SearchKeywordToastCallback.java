/*
 * Shows the keywords from the reply in SearchActivity. Unlike SearchKeywordCallback, a failure
 * shows its message as a toast. onFinish does nothing.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.KeywordDTO;

import io.galvafen.library.common.ToastHelper;

class SearchKeywordToastCallback extends ToastCallback<KeywordDTO> {
    final SearchActivity activity;

    SearchKeywordToastCallback(SearchActivity activity) {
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
        ToastHelper.showMessage(activity, errorMessage);
    }
}
