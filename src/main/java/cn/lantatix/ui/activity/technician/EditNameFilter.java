package cn.lantatix.ui.activity.technician;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤空格和换行
 */
class EditNameFilter implements InputFilter {
    final EditNameActivity activity;

    EditNameFilter(EditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Spaces and newlines in the input are dropped. Returning the stripped text removes them; null
        // accepts the input unchanged.
        String text = source.subSequence(start, end).toString();
        if (text.contains(" ") || text.contains("\n")) {
            return text.replace(" ", "").replace("\n", "");
        }

        return null;
    }
}
