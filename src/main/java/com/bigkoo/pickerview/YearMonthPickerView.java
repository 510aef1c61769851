/*
 * Year-month range picker built the same way as the day-range picker. The constructor inflates the
 * shared layout, tags and wires the submit and cancel buttons, sets mCalendar through
 * setDateInterval, and starts LoadDateTask. The task's getDates takes its end month from
 * mCalendar, then overwrites the calendar to build a yyyy-MM list beginning at 2000. onPostExecute
 * loads this list into both outer wheels around one middle label and selects the last month on
 * both. On submit, the first and third selections are parsed with Date.parseForYearMonth and
 * forwarded only when the start is not after the end.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDateSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelItemToItem;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.DateUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Calendar;

public class YearMonthPickerView extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private WheelItemToItem wheelItemToItem;
    private View btnSubmit, btnCancel;
    /**
     * Only getDates(ArrayList) reads this. The month list is bounded by mCalendar's month instead.
     */
    private int interval = 365;

    final ArrayList<String> dates = new ArrayList<String>();
    final ArrayList<String> middle = new ArrayList<String>();

    private TextView tvTitle;
    private Context context;
    private LoadDateTask loadDateTask;
    private Calendar mCalendar;
    private long lastTime;

    private static Logger logger = LoggerFactory.getLogger(YearMonthPickerView.class);

    private OnDateSelectListener dateSelectListener;

    public YearMonthPickerView(Context context) {
        this(context, "", "");
    }

    public YearMonthPickerView(Context context, String startDate,
                               String endDate) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pickerview_item_to_item,
                this.contentContainer);
        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // ----转轮

        mCalendar = Calendar.getInstance();
        setDateInterval(startDate, endDate);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        View view = findViewById(R.id.optionspicker);
        wheelItemToItem = new WheelItemToItem(view);
        initData();
    }

    private void checkDate(String[] date, Date start, Date end) {
        if (start.getTime() > end.getTime()) {
            ToastHelper.showMessage(context, "开始日期不能在结束日期之后！");
        } else {
            dateSelectListener.onDateSelect(date[0], date[2]);
            dismiss();
        }
    }


    /**
     * Fills the given list with interval consecutive days, starting from the calendar's current
     * day.
     */
    private ArrayList<String> getDates(ArrayList<String> strings) {
        strings.clear();
        for (int i = 0; i < interval; i++) {
            strings.add(DateUtils.format("yyyy-MM-dd", mCalendar.getTime()));
            lastTime = mCalendar.getTimeInMillis();
            lastTime += 1000l * 60 * 60 * 24;
            mCalendar.setTimeInMillis(lastTime);

        }
        return strings;
    }

    // lists every month from January 2000 up to the calendar's current month
    private void getDates() {
        dates.clear();
        lastTime = mCalendar.getTimeInMillis();
        // java.util.Date.getYear counts from 1900, hence the +1900. getMonth is zero-based,
        // matching the j loop. When a start date was given, the calendar sits one day before it,
        // so a start on the 1st of a month ends the list at the previous month.
        int endYear = mCalendar.getTime().getYear() + 1900;
        int endMonth = mCalendar.getTime().getMonth();
        // The calendar is reused as a cursor here, so its earlier position is lost after this
        // call.
        mCalendar.set(2000, 0, 1);
        // The labeled break leaves both loops once past endMonth in endYear. For endYear one after
        // 2000 and endMonth 2, this gives 12 + 3 = 15 entries. If endYear is before 2000, the list
        // stays empty.
        years:
        for (int i = 2000; i <= endYear; i++) {
            for (int j = 0; j < 12; j++) {
                if (i == endYear && j > endMonth) {
                    break years;
                }
                // Day 1 is used so each month is formatted exactly once.
                mCalendar.set(i, j, 1);
                dates.add(DateUtils.format("yyyy-MM", mCalendar.getTime()));
            }
        }
    }

    private void initData() {
        loadDateTask = new LoadDateTask();
        loadDateTask.execute();
    }

    private void setDateInterval(String startDate, String endDate) {
        if (Strings.isEmpty(startDate)) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            Long start = Date.parseFor(startDate).getTime();
            Long end = Date.parseFor(endDate).getTime();

            interval = Date.dateInterval(start, end) + 1;
            // Steps back one day in int milliseconds (86,400,000). Here, this shifts which month
            // getDates treats as the last one.
            mCalendar.setTimeInMillis(start - 1000 * 60 * 60 * 24);
        }
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than cancel is handled as submit.
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (dateSelectListener != null) {
                String[] date = wheelItemToItem.getCurrentItems();
                // Parses only year and month, so two selections of the same month compare as equal
                // and are accepted.
                checkDate(date, Date.parseForYearMonth(date[0]), Date.parseForYearMonth(date[2]));
            }
        }
    }

    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * Fills dates and middle on a worker thread, then configures the wheels on the main thread.
     */
    public class LoadDateTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            getDates();
            middle.add("至");
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            wheelItemToItem.setPicker(dates, middle, dates, true);
            wheelItemToItem.setCyclic(false);
            // Puts both outer wheels on the newest month and the middle wheel on its only entry.
            wheelItemToItem.setCurrentItems(dates.size() - 1, 0, dates.size() - 1);
        }
    }

}
