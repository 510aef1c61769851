/*
 * Gives typed access to the technician main screen's bottom navigation bar and content frame,
 * under a relative-layout root. No variables or observable objects are bound: setVariable rejects
 * every id and executeBindings only clears the dirty flags. The constructor collects three views
 * and calls invalidateAll, which leaves one flag bit set until the first pass.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.BottomNavigationView;

public class ActivityMainTechnicianBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Here the bottom bar comes before the content view: slot 1 is the bar and slot 2 is the
        // frame. The casts in the constructor follow this order.
        sViewsWithIds.put(R.id.bottom_bar, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
    }
    // views
    public final BottomNavigationView bottomBar;
    public final FrameLayout flContent;
    private final RelativeLayout mRootLayout;

    public ActivityMainTechnicianBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0 and the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomBar = (cn.lantatix.ui.widget.BottomNavigationView) bindings[1];
        this.flContent = (android.widget.FrameLayout) bindings[2];
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's binding tag once mapBindings has found it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaced by invalidateAll's 0x1 during construction; the all-ones value never survives past
     * the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock. With nothing bound, the only effect is that
            // hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; this layout uses bit 0x1.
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
    public static ActivityMainTechnicianBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's exact tag, and names the tag it found in
        // the exception.
        if (!"layout/activity_main_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainTechnicianBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
