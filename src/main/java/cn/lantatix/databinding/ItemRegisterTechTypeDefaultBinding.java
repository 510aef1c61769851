/*
 * Holds the views of a default tech-type row that binds no data: a root layout and a text found by
 * ID. The constructor maps both views and marks the binding dirty. executeBindings only clears
 * that mark, so hasPendingBindings turns false after the first pass and the views keep what the
 * layout gave them.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;

public class ItemRegisterTechTypeDefaultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled through the tv_default ID because that text has no binding tag, which
        // is also why its tag is never cleared.
        sViewsWithIds.put(R.id.tv_default, 1);
    }

    // runtime flag
    private long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView defaultText;


    public ItemRegisterTechTypeDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemRegisterTechTypeDefaultBinding bind(android.view.View view,
                                                          android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_register_tech_type_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegisterTechTypeDefaultBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here, since there are no variables that would need bits of
            // their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to apply; clearing the flags only ends the pending state.
            mDirtyFlags = 0;
        }
    }

}
