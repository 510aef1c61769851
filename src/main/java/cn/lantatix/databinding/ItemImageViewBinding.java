/*
 * Holds references to an image view, an action layout and its text inside a frame root, and binds
 * no data. setVariable accepts no id and executeBindings only clears the dirty bits, so these
 * views are filled by whoever holds the binding, through its public fields.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;

public class ItemImageViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three ids are found by id and placed at slots 1, 2 and 3, which the casts in the
        // constructor rely on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.ll_action, 2);
        sViewsWithIds.put(R.id.tv_aciton, 3);
    }
    // views
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.TextView actionText;
    public final android.widget.ImageView iconView;
    private final android.widget.FrameLayout rootLayout;

    public ItemImageViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root frame at 0 plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[2];
        this.actionText = (android.widget.TextView) bindings[3];
        this.iconView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared here; the id-mapped views are left as they are.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemImageViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/item_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variable id is accepted, so every call returns false.
            return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is pushed to the views; clearing the bits only makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
