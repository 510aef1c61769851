/*
 * A three-tab bar whose labels and badge counts come from a TabBarBuilder bound to the
 * view_tab_bar layout. The current selection lives in selectedId and is mirrored by the selected
 * state of the three tab views. Taps go through TabClickListener, setCurrentItem selects from
 * code, and refreshSelection applies initItem. The TabChangeListener receives 1, 2 or 3. The
 * builder's setters raise no change notification, so each label setter here hands the builder to
 * setTab again.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.databinding.ViewTabBarBinding;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class TabBarView extends LinearLayout {

    /**
     * Starts on the first tab's id, matching initItem 1, so tapping the first tab before any
     * change does nothing.
     */
    private int selectedId = R.id.tv_item1;
    /**
     * A 1-based tab index read only by refreshSelection.
     */
    private int initItem = 1;
    private TabBarBuilder builder;
    private ViewTabBarBinding binding;
    /**
     * One listener shared by all three tab views; it tells them apart by view id.
     */
    private TabClickListener clickListener = new TabClickListener();
    private TabChangeListener tabChangeListener;

    public TabBarView(Context context) {
        super(context);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default builder carries the placeholder labels item1 to item3 and zero counts until
        // real values are set.
        builder = new TabBarBuilder(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_tab_bar,
                this, true);
        binding.setTab(builder);
        // Runs while initItem is still 1, so a bar built here starts with the first tab selected
        // and no listener call.
        refreshSelection();
        bindClicks();
    }

    /**
     * TabBarBuilder is a non-static inner class, so a caller needs an existing TabBarView to
     * create the builder passed here, as in bar.new TabBarBuilder(context).
     */
    public TabBarView(Context context, TabBarBuilder builder) {
        super(context);
        this.builder = builder;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_tab_bar,
                this, true);
        binding.setTab(builder);
        refreshSelection();
        bindClicks();
    }

    /**
     * TabClickListener reacts only to views whose id is tv_item1, tv_item2 or tv_item3; taps on a
     * view with any other id are ignored.
     */
    private void bindClicks() {
        binding.firstView.setOnClickListener(clickListener);
        binding.secondView.setOnClickListener(clickListener);
        binding.thirdView.setOnClickListener(clickListener);
    }

    /**
     * Marks the chosen tab as the selected one, as a tap would, but does not notify the listener.
     * Values outside 1 to 3 change nothing.
     */
    public void refreshSelection() {
        switch (initItem) {
            case 1:
                selectedId = R.id.tv_item1;
                binding.firstView.setSelected(true);
                binding.secondView.setSelected(false);
                binding.thirdView.setSelected(false);
                break;
            case 2:
                selectedId = R.id.tv_item2;
                binding.firstView.setSelected(false);
                binding.secondView.setSelected(true);
                binding.thirdView.setSelected(false);
                break;
            case 3:
                selectedId = R.id.tv_item3;
                binding.firstView.setSelected(false);
                binding.secondView.setSelected(false);
                binding.thirdView.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the live builder; changes made through its setters reach the layout only after
     * setBuilder or a setItem call rebinds it.
     */
    public TabBarBuilder getBuilder() {
        return builder;
    }

    public String getItem1() {
        return builder.getItem1();
    }

    public String getItem2() {
        return builder.getItem2();
    }

    public String getItem3() {
        return builder.getItem3();
    }

    /**
     * Swaps the model without touching the selection or the click listeners.
     */
    public void setBuilder(TabBarBuilder builder) {
        this.builder = builder;
        binding.setTab(builder);
    }

    /**
     * Unlike a tap, this runs even when the tab is already selected, so the listener is told again
     * about the same index. Values outside 1 to 3 do nothing.
     */
    public void setCurrentItem(int current) {
        switch (current) {
            case 1:
                selectedId = R.id.tv_item1;
                binding.firstView.setSelected(true);
                binding.secondView.setSelected(false);
                binding.thirdView.setSelected(false);
                if (tabChangeListener != null) {
                    tabChangeListener.onTabSelected(1);
                }
                break;
            case 2:
                selectedId = R.id.tv_item2;
                binding.firstView.setSelected(false);
                binding.secondView.setSelected(true);
                binding.thirdView.setSelected(false);
                if (tabChangeListener != null) {
                    tabChangeListener.onTabSelected(2);
                }
                break;
            case 3:
                selectedId = R.id.tv_item3;
                binding.firstView.setSelected(false);
                binding.secondView.setSelected(false);
                binding.thirdView.setSelected(true);
                if (tabChangeListener != null) {
                    tabChangeListener.onTabSelected(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the index; the display follows on the next refreshSelection call.
     */
    public void setInitItem(int initItem) {
        this.initItem = initItem;
    }

    public void setItem1(String label) {
        // Updates the builder first, then rebinds it so the layout reads the new label.
        builder.setItem1(label);
        binding.setTab(builder);
    }

    public void setItem2(String label) {
        builder.setItem2(label);
        binding.setTab(builder);
    }

    public void setItem3(String label) {
        builder.setItem3(label);
        binding.setTab(builder);
    }

    public void setTabBarChangeListener(TabChangeListener listener) {
        tabChangeListener = listener;
    }

    /**
     * Observable model read by the layout: three labels, three badge counts, a notice flag and the
     * context it was built with. The count text and has-count methods derive what a badge shows.
     */
    public class TabBarBuilder extends BaseObservable {
        protected String item1 = "item1";
        protected String item2 = "item2";
        protected String item3 = "item3";

        protected int count1 = 0;
        protected int count2 = 0;
        protected int count3 = 0;

        protected boolean showNotice = false;

        protected Context context;

        public TabBarBuilder(Context context) {
            this.context = context;
        }

        public String getItem1() {
            return item1;
        }

        public void setItem1(String label) {
            item1 = label;
        }

        public void setCount1(int count) {
            count1 = count;
        }

        public String getItem2() {
            return item2;
        }

        public void setItem2(String label) {
            item2 = label;
        }

        public void setCount2(int count) {
            count2 = count;
        }

        public String getItem3() {
            return item3;
        }

        public void setItem3(String label) {
            item3 = label;
        }

        public void setCount3(int count) {
            count3 = count;
        }

        private String formatCount(int count) {
            String result = "";
            // Counts of 99 or less become their decimal digits and anything larger becomes "99+":
            // 7 gives "7", 150 gives "99+", and -3 gives "-3".
            if (count <= 99)
                result = result + count;
            else {
                result = "99+";
            }
            return result;
        }

        public String getCount1Text() {
            return formatCount(count1);
        }

        public String getCount2Text() {
            return formatCount(count2);
        }

        public String getCount3Text() {
            return formatCount(count3);
        }

        public boolean hasCount1() {
            // Any nonzero value counts as present, a negative one included.
            return count1 != 0;
        }

        public boolean hasCount2() {
            return count2 != 0;
        }

        public boolean hasCount3() {
            return count3 != 0;
        }

        @Override
        public String toString() {
            // Field names differ in the output: count1 to count3 appear as notiCount1 to
            // notiCount3.
            return "Builder{" +
                    "context=" + context +
                    ", item1='" + item1 + '\'' +
                    ", item2='" + item2 + '\'' +
                    ", item3='" + item3 + '\'' +
                    ", notiCount1=" + count1 +
                    ", notiCount2=" + count2 +
                    ", notiCount3=" + count3 +
                    ", showNotice=" + showNotice +
                    '}';
        }
    }

    /**
     * Receives taps through the library's onSingleClick and changes the selection only when the
     * tapped tab differs from the current one. The TabChangeListener therefore hears only real
     * changes.
     */
    public class TabClickListener extends OnSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_item1:
                    if (selectedId != R.id.tv_item1) {
                        selectedId = R.id.tv_item1;

                        binding.firstView.setSelected(true);
                        binding.secondView.setSelected(false);
                        binding.thirdView.setSelected(false);

                        if (tabChangeListener != null) {
                            tabChangeListener.onTabSelected(1);
                        }
                    }
                    break;
                case R.id.tv_item2:
                    if (selectedId != R.id.tv_item2) {
                        selectedId = R.id.tv_item2;

                        binding.firstView.setSelected(false);
                        binding.secondView.setSelected(true);
                        binding.thirdView.setSelected(false);

                        if (tabChangeListener != null) {
                            tabChangeListener.onTabSelected(2);
                        }
                    }
                    break;
                case R.id.tv_item3:
                    if (selectedId != R.id.tv_item3) {
                        selectedId = R.id.tv_item3;

                        binding.firstView.setSelected(false);
                        binding.secondView.setSelected(false);
                        binding.thirdView.setSelected(true);

                        if (tabChangeListener != null) {
                            tabChangeListener.onTabSelected(3);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the 1-based index of the newly selected tab.
     */
    public interface TabChangeListener {
        void onTabSelected(int index);
    }
}
