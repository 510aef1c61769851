package cn.lantatix.ui.activity.employer;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 地址输入过滤器
 */
class AddressInputFilter implements InputFilter {
    final EditAddressActivity activity;

    AddressInputFilter(EditAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning "" drops an insertion equal to a single space or newline. Returning null keeps the
     * input as typed. Longer text containing spaces is not matched.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ") || source.equals("\n")) {
            return "";
        }
        return null;
    }
}
