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
        // Only an insertion equal to one space or one newline is dropped. Returning null keeps the
        // input unchanged.
        if (source.equals(" ") || source.equals("\n")){
            return"";}
        return null; }
}
