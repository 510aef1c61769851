package cn.lantatix.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;

import io.galvafen.library.util.Systems;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.DateUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.Calendar;

/**
 * 自定义顶部tab栏
 */
public class CustomSlidingTabLayout extends HorizontalScrollView {

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position}
         * is selected.
         */
        int getIndicatorColor(int position);
    }
    private Logger logger = LoggerFactory.getLogger(CustomSlidingTabLayout.class);
    private final SlidingTabStrip tabStrip;  //tab指示器封装类
    private int tabItemLayoutId;
    private int tabItemTextId;
    private boolean distributeEvenly;  //是否均匀分布

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Content descriptions keyed by strip child index, which includes the two leading padding
     * tabs, not by page index.
     */
    private SparseArray<String> titles = new SparseArray<>();
    private Context context;

    /**
     * Pixel distance kept between the selected tab's left edge and the scroll position. It is
     * computed in populateTabStrip.
     */
    private int scrollOffset;  //滑动偏移量
    private Calendar calendar;

    /**
     * 构造函数
     *
     * @param context
     */
    public CustomSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        this.context = context;
        scrollOffset = 0;

        tabStrip = new SlidingTabStrip(context);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        calendar = Calendar.getInstance();

        // The strip is the scroll view's only child, and every tab is added to it.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * Create a default view to be used for tabs. This is called if a custom tab
     * view is not set via {@link #setTabViewIds(int, int)}.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        // 16dp converted to pixels, e.g. density 2.0 gives 32px padding on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }




    /**
     * Specify the style of the text views within the Tab Strip.
     *
     * @param layoutResId Layout id to be inflated
     * @param textViewId  id of the {@link TextView} in the inflated view
     */
    public void setTabViewIds(int layoutResId, int textViewId) {
        tabItemLayoutId = layoutResId;
        tabItemTextId = textViewId;
    }

    public SlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem() + 2, 0);
        }
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p/>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} to achieve similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Register a callback to be invoked when this view is scrolled.
     *
     * @param listener Listener to set
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors
     * are treated as a circular array. Providing one color will mean that all
     * tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Clears old tabs first, so calling this again does not stack a second set.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces whatever single listener the pager had. Callers get page events through
            // setOnPageChangeListener instead.
            viewPager.setOnPageChangeListener(new TabPageChangeListener());
            populateTabStrip();
        }
    }

    /**
     * Builds count + 4 tabs: two padding date tabs before the pages and two after. Page p sits at
     * child p + 2, so 5 pages give 9 children with the pages at 2..6. Page titles must parse
     * through Date.parseFor.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();
        int textWidth  = 0;
        for (int i = 0; i < adapter.getCount() + 4; i++) {  //时间日期每天进行个数偏移，处理划至第一天和最后一天时左右各2个item偏移处理
            View tabView = null;
            TextView tabTitleView = null;

            if (tabItemLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(tabItemLayoutId, tabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(tabItemTextId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            if (distributeEvenly) {
                // The cast needs LinearLayout.LayoutParams; the default tab view sets them
                // explicitly.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            if (i < 2) {  //处理左边两个空白index显示，86400000为一天的毫秒数
                // Left padding tabs show the first page's date minus 2 and minus 1 days. At most 2
                // × 86400000 = 172800000 ms, which fits in an int.
                long a = Date.parseFor(adapter.getPageTitle(0).toString()).getTime() - (2 - i) * 86400000;
                calendar.setTimeInMillis(a);
                tabTitleView.setText(DateUtils.format("yyyy-MM-dd", calendar.getTime()));
            } else if (i > adapter.getCount() + 1) {// 处理右边两个空白index显示
                // Right padding tabs show the last page's date plus 1 and plus 2 days. For 5
                // pages, i = 7 and 8 give offsets 1 and 2.
                long b = Date.parseFor(adapter.getPageTitle(adapter.getCount() - 1).toString()).getTime() + (i - (adapter.getCount() + 1)) * 86400000;
                calendar.setTimeInMillis(b);
                tabTitleView.setText(DateUtils.format("yyyy-MM-dd", calendar.getTime()));
            } else {
                tabTitleView.setText(adapter.getPageTitle(i - 2));
            }
            // Only the first tab's natural width is measured, and it is used for every tab. All
            // titles share the yyyy-MM-dd form.
            if(i == 0){
                tabTitleView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                textWidth =  tabTitleView.getMeasuredWidth();
                logger.i("textWidth:" + textWidth);
            }
            tabView.setOnClickListener(tabClickListener);
            String desc = titles.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }

            tabStrip.addView(tabView);
            // Marks the tab of the pager's current page, shifted past the two leading padding
            // tabs.
            if (i == viewPager.getCurrentItem() + 2) {
                tabView.setSelected(true);
            }
        }
        // Centres the selected tab. E.g. a 1080px screen and a 200px title give 540 − 200 = 340,
        // plus dp_10.
        scrollOffset = Systems.getScreenWidth(context) / 2 - textWidth + getResources().getDimensionPixelOffset(R.dimen.dp_10);
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Four children means the adapter has no pages, only padding tabs. Out-of-range indexes
        // are ignored as well.
        if (tabStripChildCount == 4 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // The offset is skipped only for child 0 at rest, so the strip can reach its far left.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= scrollOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Lets onPageSelected skip scrolling while a drag is in progress, because onPageScrolled
         * already follows it.
         */
        private int lastScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount == 4 || (position < 0 || position >= tabStripChildCount)) {
                return;
            }

            // Indicator and scroll use the strip index, i.e. the page + 2.
            tabStrip.onViewPagerPageChanged(position + 2, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position + 2);
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position + 2, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            lastScrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Scrolls here only when selection happens without a drag, e.g. setCurrentItem from a
            // tab click.
            if (lastScrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position + 2, 0);
                scrollToTab(position + 2, 0);
            }
            // Only page tabs are toggled; padding tabs at both ends are never selected.
            for (int j = 2; j < tabStrip.getChildCount() - 2; j++) {  //选中动态效果
                tabStrip.getChildAt(j).setSelected(position == j - 2);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Padding tabs are outside this range, so clicks on them do nothing.
            for (int i = 2; i < tabStrip.getChildCount() - 2; i++) {
                if (v == tabStrip.getChildAt(i)) {
                    // 前两个为空白占位项
                    viewPager.setCurrentItem(i - 2);
                    return;
                }
            }
        }

    }

}
