/*
 * Binds the employer home screen: a relative layout root holding a bottom navigation view and a
 * frame layout, both exposed for callers to drive directly. Nothing is observed and no expression
 * is bound, so the dirty mask is only set by invalidateAll and cleared by executeBindings, and no
 * pass changes any view.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class EmployerHomeBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; the three slots are 0 root layout, 1 bottom navigation, 2 frame layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigation, 1);
        sViewsWithIds.put(R.id.fl_fragments, 2);
    }
    // views
    public final cn.lantatix.ui.widget.BottomNavigationView bottomNavigation;
    public final android.widget.FrameLayout flFragments;
    private final android.widget.RelativeLayout rootLayout;

    public EmployerHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local ids, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomNavigation = (cn.lantatix.ui.widget.BottomNavigationView) bindings[1];
        this.flFragments = (android.widget.FrameLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EmployerHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comparison sends a null or foreign tag to the exception rather than to a
        // NullPointerException.
        if (!"layout/activity_employer_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmployerHomeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 only keeps hasPendingBindings true until the next executeBindings clears
                // it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // accepted, but not bound to anything in this layout
            case 5 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is the pass's whole effect; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
