/*
 * Pager adapter for a looping banner that maps many virtual pages onto a short data list. When
 * canLoop is true, getCount reports 300 copies of the data, and instantiateItem turns each page
 * index into a data index with toRealPosition before building a view through getView. getView gets
 * a Holder from holderCreator, stores it as the view's tag under R.id.cb_item_tag, and has it fill
 * the view with the item. setViewPager must be called before the pager's first update, because
 * finishUpdate reads and moves the pager's current item.
 */
package com.bigkoo.convenientbanner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.R;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {
    private boolean canLoop;
    /**
     * With 3 items and looping on, the pager sees 900 pages.
     */
    private static final int MULTIPLE_COUNT = 300;
    private CBLoopViewPager viewPager;
    protected CBViewHolderCreator holderCreator;
    protected List<T> mDatas;

    public CBPageAdapter(CBViewHolderCreator holderCreator, List<T> dataList) {
        this.canLoop = true;
        this.holderCreator = holderCreator;
        this.mDatas = dataList;
    }

    public int getRealCount() {
        return this.mDatas == null ? 0 : this.mDatas.size();
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // Modulo mapping: with 3 items, page 7 maps to item 1. An empty or null list returns 0,
        // which avoids dividing by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    public View getView(int position, View convertView, ViewGroup container) {
        Holder holder;
        // instantiateItem always passes null, so each page gets a new holder. The tag lookup
        // serves callers that pass an existing view.
        if (convertView == null) {
            holder = (Holder) this.holderCreator.createHolder();
            convertView = holder.createView(container.getContext());
            convertView.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (Holder) convertView.getTag(R.id.cb_item_tag);
        }
        // With a null or empty list, the view is returned without any data bound to it.
        if (this.mDatas != null && !this.mDatas.isEmpty()) {
            holder.UpdateUI(container.getContext(), position, this.mDatas.get(position));
        }
        return convertView;
    }

    public void setViewPager(CBLoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // When the pager reaches the first or last virtual page, it is moved to the page given by
        // getFristItem or getLastItem. Passing false means the jump is not animated, so the user
        // can keep swiping.
        int position = this.viewPager.getCurrentItem();
        if (position == 0) {
            position = this.viewPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = this.viewPager.getLastItem();
        }
        // An IllegalStateException from setCurrentItem is ignored, and the pager keeps its current
        // position.
        try {
            this.viewPager.setCurrentItem(position, false);
        } catch (IllegalStateException e) {
        }
    }

    // when looping, the real items are repeated so the pager can be swiped endlessly
    @Override
    public int getCount() {
        // For example, 4 items give 1200 pages when looping and 4 when not.
        if (this.canLoop) {
            return getRealCount() * MULTIPLE_COUNT;
        }
        return getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = getView(toRealPosition(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }
}
