// Replacement for Android-PickerView's TimePickerView, written for this build, year-month type
// only: a year wheel (1950 to this year) and a month wheel in layout pickerview_item_to_item,
// set to the current month. Submit reports the first day of the chosen month and closes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView implements View.OnClickListener {
    public enum Type { YEAR_MONTH }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * Years run from 1950 to the current year in this stub, while the library's wheel by default
     * offers a fixed, wider range, from 1990 to 2100.
     */
    private static final int START_YEAR = 1950;
    private final View btnSubmit;
    private final WheelView year;
    private final WheelView month;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored: this stub always builds a year and a month wheel, whereas the
     * library's picker shows other wheels, such as days or hours and minutes, for its other types.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_item_to_item, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        year = (WheelView) findViewById(R.id.options1);
        month = (WheelView) findViewById(R.id.options2);
        findViewById(R.id.options3).setVisibility(View.GONE);
        Calendar now = Calendar.getInstance();
        ArrayList<String> years = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        for (int y = START_YEAR; y <= now.get(Calendar.YEAR); y++) {
            years.add(y + "年");
        }
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        year.setItems(years);
        month.setItems(months);
        year.setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
        month.setCurrentItem(now.get(Calendar.MONTH));
    }

    public void setCyclic(boolean cyclic) {
        year.setCyclic(cyclic);
        month.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
            listener.onTimeSelect(c.getTime());
        }
        dismiss();
    }
}
