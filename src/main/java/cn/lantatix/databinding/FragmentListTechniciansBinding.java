/*
 * Binds the fragment_list_technicians layout. It holds typed references to the header views, the
 * swipe container and the list, plus an included item_inactive binding, and it has two inputs: an
 * unread count and a hidden flag. Each setter records a dirty bit and requests a rebind.
 * executeBindings then applies each input only when its bit or the full-rebind bit is set. The
 * hidden flag drives two things: the included binding's visibility, and the container, which is
 * shown exactly when hidden is false. The count goes to ImageBindings.bindUnreadCount for the
 * title view.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.util.ImageBindings;

public class FragmentListTechniciansBinding extends ViewDataBinding {

    /**
     * Eleven slots: root 0, title 1, container 2, the included item_inactive binding 3, and the
     * id-mapped views 4 to 10.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"item_inactive"}, new int[]{3}, new int[]{R.layout.item_inactive});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_left, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.tv_center, 7);
        sViewsWithIds.put(R.id.tv_right, 8);
        sViewsWithIds.put(R.id.sw_container, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
    }

    public final FrameLayout flLeft;
    public final ItemInactiveBinding itemInactive;
    public final ImageView ivLeft;
    public final ImageView ivSearch;
    // variables
    private int mCount;
    /**
     * Count and hidden stay at 0 and false until their setters run, and the first rebind applies
     * those defaults.
     */
    private boolean mHidden;
    public final RecyclerView rvContent;
    public final SwipeRefreshLayout swContainer;
    public final TextView tvCenter;
    public final TextView tvRight;
    private final LinearLayout rootLayout;
    private final TextView tvTitle;
    private final FrameLayout flContainer;
    /**
     * Bits: 0x1 included-binding change, 0x2 count, 0x4 hidden, 0x10 full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentListTechniciansBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, which onFieldChange handles as the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flLeft = (FrameLayout) bindings[4];
        this.itemInactive = (ItemInactiveBinding) bindings[3];
        this.ivLeft = (ImageView) bindings[5];
        this.ivSearch = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // The title and container carry binding tags in the layout, so both are cleared after
        // mapping.
        this.tvTitle.setTag(null);
        this.flContainer = (FrameLayout) bindings[2];
        this.flContainer.setTag(null);
        this.rvContent = (RecyclerView) bindings[10];
        this.swContainer = (SwipeRefreshLayout) bindings[9];
        this.tvCenter = (TextView) bindings[7];
        this.tvRight = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentListTechniciansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListTechniciansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentListTechniciansBinding) DataBindingUtil.<FragmentListTechniciansBinding>inflate(inflater, R.layout.fragment_list_technicians, root, attachToRoot, bindingComponent);
    }

    public static FragmentListTechniciansBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_list_technicians_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListTechniciansBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemInactiveChanged((ItemInactiveBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, which is in neither mask below, so it only keeps hasPendingBindings true until
     * the next rebind.
     */
    private boolean onItemInactiveChanged(ItemInactiveBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding too, so it rebinds fully along with this one.
        itemInactive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (itemInactive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setCount(int Count) {
        this.mCount = Count;
        synchronized (this) {
            // Bit 0x2 schedules the count to be re-bound. Id 22 is the one setVariable routes to
            // this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setHidden(boolean hidden) {
        this.mHidden = hidden;
        synchronized (this) {
            // Bit 0x4 schedules both visibility updates. Id 12 is the one setVariable routes here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = this.mCount;
        boolean hidden = this.mHidden;
        int hiddenViewGONEViewVISIBLE = 0;

        // Mask 0x14 means hidden changed or a full rebind is due. Example: after setHidden(true)
        // the flags are 0x4, so the container becomes GONE and setVisible(true) reaches the
        // included binding. Because 0x4 & 0x12 is 0, the title is not touched.
        if (((dirtyFlags & 0x14) != 0)) {
            if (hidden) {
                dirtyFlags |= 0x40;
            } else {
                dirtyFlags |= 0x20;
            }
        }
        if ((dirtyFlags & 0x14) != 0) {
            hiddenViewGONEViewVISIBLE = hidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.itemInactive.setVisible(hidden);
            this.flContainer.setVisibility(hiddenViewGONEViewVISIBLE);
        }
        // Mask 0x12 means the count changed or a full rebind is due. Right after construction the
        // flags are 0x10, so count 0 is bound once.
        if ((dirtyFlags & 0x12) != 0) {
            ImageBindings.bindUnreadCount(this.tvTitle, Count);
        }
        // Flushes the included binding in the same pass, after its visibility has been set.
        itemInactive.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is accepted and ignored. Ids 22 and 12 cast and unbox the value, so null or a value
        // of the wrong type throws.
        switch (variableId) {
            case 5:
                return true;
            case 22:
                setCount((int) variable);
                return true;
            case 12:
                setHidden((boolean) variable);
                return true;
            default:
                return false;
        }
    }
}
