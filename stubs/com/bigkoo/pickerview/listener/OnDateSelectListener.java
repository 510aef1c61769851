// Replacement for the OnDateSelectListener that DateToDatePickerView and YearMonthPickerView
// (com.bigkoo.pickerview) report to, written for this build: the chosen start and end texts.
package com.bigkoo.pickerview.listener;

public interface OnDateSelectListener {
    void onDateSelect(String start, String end);
}
