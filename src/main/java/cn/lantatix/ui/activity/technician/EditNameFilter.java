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
        // Only input equal to a lone space or newline is dropped. Returning "" removes it; null
        // accepts the input unchanged.
        if (source.equals(" ") || source.equals("\n")) {
            return "";
        }

        return null;
    }
}
