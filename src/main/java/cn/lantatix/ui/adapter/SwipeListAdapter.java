/*
 * Adds swipe-to-reveal support to a generic list adapter. It implements the swipe library's
 * adapter and item-manager interfaces and forwards every item-manager call to one
 * SwipeItemMangerImpl, which tracks which rows are open. Each row's SwipeLayout is found by the id
 * sl_inform.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import cn.lantatix.R;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import io.galvafen.library.ui.adapter.v7.ListAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

import java.util.List;

public class SwipeListAdapter<B extends ViewDataBinding> extends ListAdapter<LayoutId,B> implements SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Holds the open and closed state for every row. All the item-manager methods below forward to
     * it.
     */
    public SwipeItemMangerImpl swipeManager = new SwipeItemMangerImpl(this);

    public SwipeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        swipeManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        swipeManager.closeAllItems();
    }

    @Override
    public void closeItem(int position) {
        swipeManager.closeItem(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return swipeManager.getMode();
    }

    @Override
    public List<Integer> getOpenItems() {
        return swipeManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return swipeManager.getOpenLayouts();
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<B> holder, int position) {

    }

    @Override
    public void openItem(int position) {
        swipeManager.openItem(position);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        swipeManager.removeShownLayouts(layout);
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        swipeManager.setMode(mode);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return 0;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same id, so each row layout must contain a SwipeLayout with the
        // id sl_inform.
        return R.id.sl_inform;
    }

    @Override
    public boolean isOpen(int position) {
        return swipeManager.isOpen(position);
    }

    /**
     * The swipe interface spells this method with a lower-case s, and it passes straight through
     * to RecyclerView's notifyDataSetChanged.
     */
    @Override
    public void notifyDatasetChanged(){
        super.notifyDataSetChanged();
    }
}
