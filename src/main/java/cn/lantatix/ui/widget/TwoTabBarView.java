/*
 * A bar of three text tabs and a back icon, inflated from view_two_tab_bar with a TabLabels model.
 * The view itself handles clicks on all four. Selecting a tab restyles all three, giving white
 * text on titleColor to the chosen tab and titleColor text on a clear background to the others. It
 * then reports 1, 2 or 3 to the TwoTabChangeListener. The back icon reports 4.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.databinding.ViewTwoTabBarBinding;

public class TwoTabBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 0, which matches no tab id, so the first tap on any tab always selects it and
     * notifies the listener.
     */
    private int selectedId;
    private int initItem;
    private TabLabels labels = new TabLabels();
    private ViewTwoTabBarBinding binding;
    private TwoTabChangeListener listener;

    /**
     * Created once in the constructor and reused by every restyle, so no drawable is allocated per
     * click.
     */
    private Drawable item1Background;
    private Drawable item2Background;
    private Drawable item3Background;

    /**
     * Protected and taking only a Context, so it is built in code by a subclass or a class in this
     * package.
     */
    protected TwoTabBarView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_two_tab_bar, this, true);
        binding.setModel(labels);
        binding.tab1Text.setOnClickListener(this);
        binding.tab2Text.setOnClickListener(this);
        binding.tab3Text.setOnClickListener(this);
        // The back icon shares the same handler and is told apart by the iv_back id.
        binding.backIcon.setOnClickListener(this);
        // The first and third tabs take titleColor when selected, as the second one does; the
        // second tab stays clear beside them.
        item1Background = new ColorDrawable(getResources().getColor(R.color.titleColor));
        item2Background = new ColorDrawable(getResources().getColor(R.color.transparent));
        item3Background = new ColorDrawable(getResources().getColor(R.color.titleColor));
    }

    /**
     * Sets the text color from a color resource and the background drawable. setBackground needs
     * API 16, so older versions fall back to setBackgroundDrawable.
     */
    private void applyTabStyle(TextView tabView, int colorRes, Drawable background) {
        tabView.setTextColor(getResources().getColor(colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tabView.setBackground(background);
        } else {
            tabView.setBackgroundDrawable(background);
        }
    }

    public String getItem1() {
        return this.labels.getItem1();
    }

    public String getItem2() {
        return this.labels.getItem2();
    }

    public String getItem3() {
        return this.labels.getItem3();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item1:
                // A tap on the already-selected tab is ignored, so the listener hears only
                // changes.
                if (selectedId != R.id.tv_item1) {
                    selectedId = R.id.tv_item1;

                    binding.tab1Text.setTextColor(getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        binding.tab1Text.setBackground(item1Background);
                    } else {
                        binding.tab1Text.setBackgroundDrawable(item1Background);
                    }
                    applyTabStyle(binding.tab1Text, R.color.white, item1Background);
                    applyTabStyle(binding.tab2Text, R.color.titleColor, item2Background);
                    binding.tab3Text.setTextColor(getResources().getColor(R.color.titleColor));
                    binding.tab3Text.setBackgroundColor(getResources().getColor(R.color.transparent));
                    if (listener != null) {
                        listener.onTabSelected(1);
                    }
                }
                break;
            case R.id.tv_item2:
                if (selectedId != R.id.tv_item2) {
                    selectedId = R.id.tv_item2;

                    binding.tab2Text.setTextColor(getResources().getColor(R.color.white));
                    // Tab 2 gets its titleColor background from a color resource here instead of a
                    // stored drawable.
                    binding.tab2Text.setBackgroundColor(getResources().getColor(R.color.titleColor));
                    binding.tab1Text.setTextColor(getResources().getColor(R.color.titleColor));
                    binding.tab1Text.setBackgroundColor(getResources().getColor(R.color.transparent));
                    binding.tab3Text.setTextColor(getResources().getColor(R.color.titleColor));
                    binding.tab3Text.setBackgroundColor(getResources().getColor(R.color.transparent));
                    if (listener != null) {
                        listener.onTabSelected(2);
                    }
                }
                break;
            case R.id.tv_item3:
                if (selectedId != R.id.tv_item3) {
                    selectedId = R.id.tv_item3;

                    applyTabStyle(binding.tab3Text, R.color.white, item3Background);
                    binding.tab1Text.setTextColor(getResources().getColor(R.color.titleColor));
                    binding.tab1Text.setBackgroundColor(getResources().getColor(R.color.transparent));
                    applyTabStyle(binding.tab2Text, R.color.titleColor, item2Background);
                    if (listener != null) {
                        listener.onTabSelected(3);
                    }
                }
                break;
            // Not guarded by selectedId and never changes it, so every back tap reports 4.
            case R.id.iv_back:
                if (listener != null) {
                    listener.onTabSelected(4);
                }
                break;
            default:
                break;
        }
    }

    public void setInitItem(int initItem) {
        this.initItem = initItem;
    }

    public void setItem1(String label) {
        // Stores the label, then hands the plain TabLabels model to setModel again so the layout
        // picks up the change.
        this.labels.setItem1(label);
        binding.setModel(labels);
    }

    public void setItem2(String label) {
        this.labels.setItem2(label);
        binding.setModel(labels);
    }

    public void setItem3(String label) {
        this.labels.setItem3(label);
        binding.setModel(labels);
    }

    public void setTwoTabBarListener(TwoTabChangeListener tabBarChangeListener) {
        this.listener = tabBarChangeListener;
    }

    public interface TwoTabChangeListener {
        void onTabSelected(int selected);
    }

    /**
     * Plain non-observable label holder; every label is null until it is set.
     */
    public class TabLabels {
        protected String item1;
        protected String item2;
        protected String item3;

        public String getItem1() {
            return this.item1;
        }

        public void setItem1(String label) {
            this.item1 = label;
        }

        public String getItem2() {
            return this.item2;
        }

        public void setItem2(String label) {
            this.item2 = label;
        }

        public String getItem3() {
            return this.item3;
        }

        public void setItem3(String label) {
            this.item3 = label;
        }
    }
}
