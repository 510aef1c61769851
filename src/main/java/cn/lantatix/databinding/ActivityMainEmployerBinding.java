/*
 * Gives typed access to the employer main screen's content container and its bottom navigation
 * bar, both located by view id. No data is bound to these views. setVariable accepts one id
 * without storing anything, and executeBindings only clears the dirty flags. The flags exist so
 * that hasPendingBindings reports work between an invalidation and the next pass.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.BottomNavigationView;

public class ActivityMainEmployerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content container takes slot 1 and the bottom bar takes slot 2; slot 0 is the root,
        // located by its tag.
        sViewsWithIds.put(R.id.lly_content, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
    }
    // views
    public final BottomNavigationView bottomBar;
    public final LinearLayout llyContent;
    private final LinearLayout mRootLayout;

    public ActivityMainEmployerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views. The arrays above and the casts below
        // must agree on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomBar = (cn.lantatix.ui.widget.BottomNavigationView) bindings[2];
        this.llyContent = (android.widget.LinearLayout) bindings[1];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it to find the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten with 0x2 by invalidateAll before the constructor finishes, because initializers
     * run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is reported as set, but its value is discarded; no field or view depends on it.
            case 5 :
                break;
            // Unknown ids return false so the caller can tell that this layout does not declare
            // them.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only effect of a pass; it makes hasPendingBindings return
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public static ActivityMainEmployerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's exact tag, so a tree from another
        // layout cannot be wrapped.
        if (!"layout/activity_main_employer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainEmployerBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
