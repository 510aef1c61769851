/*
 * Input filter that removes spaces and newlines from newly inserted text; only the incoming source
 * range is examined, never the existing text. For example, pasting "a b" inserts "ab".
 */
package cn.lantatix.ui.activity.register;

import android.text.InputFilter;
import android.text.Spanned;

class WhitespaceInputFilter implements InputFilter {

    final TechnicianRegisterActivity activity;

    WhitespaceInputFilter(TechnicianRegisterActivity registerTechnicianActivity) {
        activity = registerTechnicianActivity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Spaces and newlines in an insertion are dropped. Returning null keeps the
        // input unchanged.
        String text = source.subSequence(start, end).toString();
        if (text.contains(" ") || text.contains("\n")) {
            return text.replace(" ", "").replace("\n", "");
        }
        return null; }
}
