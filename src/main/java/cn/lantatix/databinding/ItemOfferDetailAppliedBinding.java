/*
 * Shows or hides the content block of an offer detail row according to one applied flag.
 * setApplied stores the flag, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings updates contentLayout's visibility when either bit is in its snapshot. The other
 * views are found by id and exposed for callers, and this class binds nothing to them.
 */
package cn.lantatix.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;

public class ItemOfferDetailAppliedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Ids for views without expressions map to slots 2 to 5; slots 0 and 1 are the tagged root
        // and content layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_more, 3);
        sViewsWithIds.put(R.id.rv_body, 4);
        sViewsWithIds.put(R.id.tv_evaluate, 5);
    }
    // views
    private final LinearLayout root;
    private final LinearLayout contentLayout;
    public final RecyclerView bodyList;
    public final TextView evaluateView;
    public final TextView leftView;
    public final TextView moreView;
    // variables
    private boolean mApplied;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemOfferDetailAppliedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields; only the root and contentLayout get their binding tags cleared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bodyList = (RecyclerView) bindings[4];
        this.evaluateView = (TextView) bindings[5];
        this.leftView = (TextView) bindings[2];
        this.moreView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x5 mask, so the first pass applies the visibility for the
                // default flag false, which hides the content.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 5 :
            // accepted, but not bound in this layout
            break;
        case 11 :
            setApplied((boolean) variable);
            break;
        default :
            variableSet = false;
            break;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 changes here; setting the same value again still requests a rebind.
     */
    public void setApplied(boolean Applied) {
        this.mApplied = Applied;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setApplied made during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentLayoutViewGONEContentLayoutViewVISIBLE = 0;
        boolean applied = mApplied;

        // Example: applied true sets local bit 0x10 and yields VISIBLE; false sets 0x8 and yields
        // GONE, which removes the block from layout.
        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                if(applied) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read applied ? View.VISIBLE : View.GONE
                contentLayoutViewGONEContentLayoutViewVISIBLE = ((applied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentLayout.setVisibility(contentLayoutViewGONEContentLayoutViewVISIBLE);
        }
    }

    /**
     * Throws unless the root tag names this layout; a null tag throws too.
     */
    public static ItemOfferDetailAppliedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_offer_detail_applied_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOfferDetailAppliedBinding(bindingComponent, view);
    }
}
