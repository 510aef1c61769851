/*
 * Date-range picker whose two outer wheels share one list of yyyy-MM-dd days, with a fixed
 * separator label between them. The constructor inflates the layout, tags and wires the submit and
 * cancel buttons, positions mCalendar with setDateInterval, and then starts LoadDateTask. The task
 * builds the day list off the main thread and loads it into the wheels in onPostExecute.
 * setDateInterval must run before initData, because getDates steps mCalendar forward day by day
 * from wherever it was left. On submit, the first and third selections are parsed and passed to
 * the listener only when the start is not after the end.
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

/**
 * 时间选择器
 */
public class DateToDatePickerView extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private WheelItemToItem wheelItemToItem;
    private View btnSubmit, btnCancel;
    /**
     * Stays 365 when no start date is given. Otherwise it becomes one more than
     * Date.dateInterval(start, end), and that sets how many days getDates lists.
     */
    private int interval = 365;

    /**
     * The same list feeds both outer wheels. middle holds the single separator added by the task.
     */
    final ArrayList<String> dates = new ArrayList<String>();
    final ArrayList<String> middle = new ArrayList<String>();

    private TextView tvTitle;
    private Context context;
    private LoadDateTask loadDateTask;
    private Calendar mCalendar;
    /**
     * Scratch value that getDates uses to add one day in milliseconds.
     */
    private long lastTime;

    private static Logger logger = LoggerFactory.getLogger(DateToDatePickerView.class);

    private OnDateSelectListener dateSelectListener;

    public DateToDatePickerView(Context context) {
        // With an empty start date, mCalendar is set to now. Because getDates advances one day
        // before its first entry, the list starts tomorrow and runs for 365 days.
        this(context,"","");
    }

    public DateToDatePickerView(Context context, String startDate,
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

    /**
     * date[1] is the middle separator and is ignored. The listener is non-null here because
     * onClick checks it first.
     */
    private void checkDate(String[] date, Date start, Date end) {
        if (start.getTime() > end.getTime()) {
            ToastHelper.showMessage(context, "开始日期不能在结束日期之后！");
        } else {
            dateSelectListener.onDateSelect(date[0], date[2]);
            dismiss();
        }
    }

    /**
     * Unlike the no-argument version, this adds the calendar's current day before advancing.
     */
    private ArrayList<String> getDates(ArrayList<String> strings) {
        strings.clear();
        for (int i = 0; i < interval; i++) {
            strings.add(DateUtils.format("yyyy-MM-dd", mCalendar.getTime()));
            lastTime = mCalendar.getTimeInMillis();
            // 1000l makes the product a long: 86,400,000 ms, one day.
            lastTime += 1000l * 60 * 60 * 24;
            mCalendar.setTimeInMillis(lastTime);

        }
        return strings;
    }

    private void getDates() {
        dates.clear();
        // This first step forward undoes the one-day step back in setDateInterval, so the list
        // starts on the start date.
        lastTime = mCalendar.getTimeInMillis();
        lastTime += 1000l * 60 * 60 * 24;
        mCalendar.setTimeInMillis(lastTime);
        for (int i = 0; i < interval; i++) {
            dates.add(DateUtils.format("yyyy-MM-dd", mCalendar.getTime()));
            lastTime = mCalendar.getTimeInMillis();
            lastTime += 1000l * 60 * 60 * 24;
            mCalendar.setTimeInMillis(lastTime);

        }
    }

    private void initData() {
        loadDateTask = new LoadDateTask();
        loadDateTask.execute();
    }

    private void setDateInterval(String startDate, String endDate) {
        // endDate is parsed only when startDate is non-empty.
        if (Strings.isEmpty(startDate)) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            Long start = Date.parseFor(startDate).getTime();
            Long end = Date.parseFor(endDate).getTime();

            interval = Date.dateInterval(start, end) + 1;
            // 1000 * 60 * 60 * 24 is int arithmetic. At 86,400,000 it still fits in an int.
            mCalendar.setTimeInMillis(start - 1000 * 60 * 60 * 24);
        }
    }

    @Override
    public void onClick(View v) {
        // The tags are the strings set in the constructor. Any tag other than cancel is handled as
        // submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (dateSelectListener != null) {
                String[] date = wheelItemToItem.getCurrentItems();
                checkDate(date, Date.parseFor(date[0]), Date.parseFor(date[2]));
            }
        }
    }

    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * doInBackground fills dates and middle on a worker thread, and onPostExecute hands them to
     * the wheels on the main thread. Since initData runs once per view, middle gets one entry.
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
            wheelItemToItem.setPicker(dates, middle, dates, true);
            wheelItemToItem.setCyclic(false);
        }
    }

}
