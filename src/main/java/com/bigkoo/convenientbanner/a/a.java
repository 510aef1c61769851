package com.bigkoo.convenientbanner.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.R;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class a<T> extends PagerAdapter {
    private boolean c;
    private final int e;
    private CBLoopViewPager d;
    protected CBViewHolderCreator b;
    protected List<T> a_3;

    public a(CBViewHolderCreator holderCreator, List<T> dataList) {
        this.c = true;
        this.e = 300;
        this.b = holderCreator;
        this.a_3 = dataList;
    }

    public int a() {
        return this.a_3 == null ? 0 : this.a_3.size();
    }

    public int a(int position) {
        int realCount = a();
        // Maps a virtual pager position onto a real item index. With 4 items, position 9 gives 1.
        // An empty list returns 0 so the modulo never divides by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    public View a(int position, View convertView, ViewGroup container) {
        Holder holder;
        if (convertView == null) {
            holder = (Holder) this.b.createHolder();
            convertView = holder.createView(container.getContext());
            convertView.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (Holder) convertView.getTag(R.id.cb_item_tag);
        }
        // Binding is skipped for a null or empty list so get(position) is never called on it.
        if (this.a_3 != null && !this.a_3.isEmpty()) {
            holder.UpdateUI(container.getContext(), position, this.a_3.get(position));
        }
        return convertView;
    }

    public void a(CBLoopViewPager viewPager) {
        this.d = viewPager;
    }

    public void a(boolean canLoop) {
        this.c = canLoop;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Landing on the first or last virtual page jumps, without animation, to the position the
        // pager reports, so swiping never reaches an end. An IllegalStateException from the jump
        // is swallowed.
        int position = this.d.getCurrentItem();
        if (position == 0) {
            position = this.d.getFristItem();
        } else if (position == getCount() - 1) {
            position = this.d.getLastItem();
        }
        try {
            this.d.setCurrentItem(position, false);
        } catch (IllegalStateException e) {
        }
    }

    // when looping, the real items are repeated so the pager can be swiped endlessly
    @Override
    public int getCount() {
        if (this.c) {
            // With looping on, the real items repeat 300 times. For example, 4 items give 1200
            // pages.
            return a() * 300;
        }
        return a();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // No view is recycled here: a new holder and view are built for every page.
        View view = a(a(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
