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
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != ' ' && c != '\n') {
                kept.append(c);
            }
        }
        if (kept.length() != end - start){
            return kept.toString();}
        return null; }
}
