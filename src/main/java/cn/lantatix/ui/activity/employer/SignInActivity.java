/*
 * Shows one attendance tab for each day from the "from" extra to the "to" extra, each tab an
 * AttendanceFragment for the given job. initView reads the extras and creates the calendar and the
 * pager adapter, and initData then builds the date list and the tabs from them, so initView must
 * run first. The title bar's right action toggles edit mode on the current day's fragment, and
 * each page change relabels that action from the selected fragment's state.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.SignInBinding;
import cn.lantatix.entity.TabFragment;
import cn.lantatix.ui.adapter.TabPagerAdapter;
import cn.lantatix.ui.fragment.AttendanceFragment;
import cn.lantatix.ui.widget.TitleBarViewModel;

import io.galvafen.library.ui.activity.BaseFragmentActivity;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//考勤
public class SignInActivity extends BaseFragmentActivity implements TitleBarViewModel.TitleBarClickListener {
    SignInBinding binding;
    private TabPagerAdapter adapter;
    /**
     * Shared with the pager adapter, which is built over this list before the list is filled.
     */
    private List<TabFragment> tabs = new ArrayList<>();
    private ArrayList<String> dates;
    private Calendar calendar;
    private String fromDate;
    private String toDate;
    private long currentMillis;
    /**
     * Days after the start date; the range holds dayCount + 1 dates.
     */
    private int dayCount = 0;
    /**
     * Index of the visible tab, kept by PageChangeListener for onRightClick.
     */
    private int currentPage = 0;
    private String jobId;
    private boolean isEditing;
    private AttendanceFragment.OnAttendanceChangeListener attendanceCallback = new EditDialogCallback(this);

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
    }

    @Override
    public void initData() {
        parseDates();
        setupTabs();
    }

    @Override
    public void initListener() {
        binding.vpTabContent.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void initView() {
        setupTitleBar();
        fromDate = getIntent().getStringExtra("from");
        toDate = getIntent().getStringExtra("to");
        jobId = getIntent().getStringExtra("jobId");
        calendar = Calendar.getInstance();
        adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
    }

    private void setupTabs() {
        // Inclusive bound: one tab for each date in dates, with the start and end day both
        // included.
        for (int i = 0; i <= dayCount; i++) {
            TabFragment tabFragment = new TabFragment(dates.get(i), new AttendanceFragment(dates.get(i), jobId, attendanceCallback));
            tabs.add(tabFragment);
        }
        binding.tabs.setTabViewIds(R.layout.tab_view, android.R.id.text1);
        binding.vpTabContent.setAdapter(adapter);
        // Keeps up to 30 pages on each side in memory, so the fragments of nearby days keep their
        // state while swiping.
        binding.vpTabContent.setOffscreenPageLimit(30);
        binding.tabs.setDistributeEvenly(false);
        binding.tabs.setViewPager(binding.vpTabContent);
        binding.tabs.setSelectedIndicatorColors(getResources().getColor(R.color.titleColor));
        adapter.notifyDataSetChanged();
    }

    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitle("考勤");
        viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        TitleBarViewModel viewModel = binding.getViewModel();
        // The toggle starts from the fragment's own editable flag rather than the stored field, so
        // the two stay in step after page changes.
        isEditing = ((AttendanceFragment) adapter.getItem(currentPage)).isEditable();
        if (isEditing) {
            isEditing = false;
            viewModel.setRightText("编辑");
        } else {
            isEditing = true;
            viewModel.setRightText("取消");
        }
        binding.setViewModel(viewModel);
        ((AttendanceFragment) adapter.getItem(currentPage)).setEditMode(isEditing);
    }

    private class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            TitleBarViewModel viewModel = binding.getViewModel();
            // A day that already has attendance gets no right action text; otherwise the label
            // shows whether that fragment is editing.
            if (((AttendanceFragment) adapter.getItem(position)).hasAttendance()) {
                viewModel.setRightText("");
            } else {
                if (((AttendanceFragment) adapter.getItem(position)).isEditable()) {
                    viewModel.setRightText("取消");
                } else {
                    viewModel.setRightText("编辑");
                }
            }
            binding.setViewModel(viewModel);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    //计算两个日期间隔
    private void parseDates() {
        Long start = Date.parseFor(fromDate).getTime();
        Long end = Date.parseFor(toDate).getTime();
        // e.g. if dateInterval gives 2, the loop below yields three dates: the start day and the
        // two that follow.
        dayCount = Date.dateInterval(start, end);
        dates = new ArrayList<>();
        currentMillis = Date.parseFor(fromDate).getTime();
        calendar.setTimeInMillis(currentMillis);
        for (int i = 0; i <= dayCount; i++) {
            String date = DateUtils.format("yyyy-MM-dd", calendar.getTime());
            dates.add(date);
            // Steps a fixed 86,400,000 ms per day, and each date is formatted as yyyy-MM-dd.
            currentMillis += 24 * 60 * 60 * 1000;
            calendar.setTimeInMillis(currentMillis);
        }
    }

}
