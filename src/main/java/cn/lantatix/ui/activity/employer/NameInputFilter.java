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
     * Returning "" drops an insertion equal to a single space or newline. Returning null keeps the
     * input as typed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ") || source.equals("\n")) {
            return "";
        }
        return null;
    }
}
