package cn.lantatix.ui.activity.employer;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 名称输入过滤器
 */
class NameInputFilter implements InputFilter {
    final EditNameActivity activity;

    NameInputFilter(EditNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Spaces and newlines in an insertion are dropped. Returning null keeps the input as typed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.contains(" ") || text.contains("\n")) {
            return text.replace(" ", "").replace("\n", "");
        }
        return null;
    }
}
