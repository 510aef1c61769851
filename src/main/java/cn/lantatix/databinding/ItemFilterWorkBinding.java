/*
 * Binds one WorkContent to a row that holds a single text view: its name becomes the text, and its
 * check flag is passed to BindingAdapters.setSelected. setWorkContent, also reached through
 * setVariable with id 5, stores the value, sets dirty bit 0x1, notifies the id and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the
 * bits under the lock and, when either bit is set, pushes both values to the view together.
 */
package cn.lantatix.databinding;

import android.view.View;

public class ItemFilterWorkBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView nameText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private cn.lantatix.entity.WorkContent mWorkContent;

    public ItemFilterWorkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: index 0 is the root layout and index 1 is the name text, matching
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemFilterWorkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted; a view inflated from any other
        // layout throws here before any binding is built.
        if (!"layout/item_filter_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFilterWorkBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it still forces a full pass, because
                // executeBindings tests mask 0x3, which covers this bit.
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
        // No observable fields are watched, so later changes inside a WorkContent reach the view
        // only through setWorkContent or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 5 leaves state untouched and returns false, so the caller can tell the
        // variable was not taken.
        if (5 == variableId) {
            setWorkContent((cn.lantatix.entity.WorkContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkContent(cn.lantatix.entity.WorkContent WorkContent) {
        this.mWorkContent = WorkContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter running during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workContentName = null;
        cn.lantatix.entity.WorkContent workContent = mWorkContent;
        boolean workContentCheck = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null WorkContent the text is set to null and setSelected receives false.
                if (workContent != null) {
                    // read workContent.name
                    workContentName = workContent.getName();
                    // read workContent.check
                    workContentCheck = workContent.isCheck();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, workContentName);
            cn.lantatix.ui.binding.BindingAdapters.setSelected(this.nameText, workContentCheck);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workContent
        flag 1 (0x2L): null
    flag mapping end*/
}
