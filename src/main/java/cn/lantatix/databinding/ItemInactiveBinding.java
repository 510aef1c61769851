/*
 * Shows or hides the whole root layout from one boolean, visible, while exposing the hint text and
 * send layout for direct use. setVisible, also reached through setVariable with id 12, stores the
 * value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. Whenever either bit is
 * set, executeBindings maps true to VISIBLE and false to GONE on the root.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;

public class ItemInactiveBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids are found by id and placed at slots 1 and 2, which the constructor's casts
        // rely on.
        sViewsWithIds.put(R.id.lly_send, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
    }
    // views
    public final android.widget.TextView hintText;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout sendLayout;
    // variables
    private boolean mVisible;

    public ItemInactiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the send layout at 1 and the hint text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hintText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendLayout = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemInactiveBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_inactive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInactiveBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone forces a full pass, because executeBindings tests mask 0x3.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            // The Object is cast to boolean and unboxed, so a null variable throws
            // NullPointerException and a non-Boolean one throws ClassCastException.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleBoolean0 = false;
        int visibleViewVISIBLEViewGONE2 = 0;
        // mVisible starts false, so the first pass after construction, triggered by bit 0x2, hides
        // the root until setVisible(true) is called.
        boolean visible = mVisible;

        if ((dirtyFlags & 0x3L) != 0) {



                // read visible ? true : false
                visibleBoolean0 = ((visible) ? (true) : (false));
            // This inner test always holds; it records the branch in the local bits, 0x8 for
            // visible and 0x4 for hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read visible ? true : false ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE2 = ((visibleBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE also removes the root from layout, so a hidden item takes no space; for example
            // setVisible(false) yields GONE here.
            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible ? true : false ? View.VISIBLE : View.GONE
        flag 3 (0x8L): visible ? true : false ? View.VISIBLE : View.GONE
    flag mapping end*/
}
