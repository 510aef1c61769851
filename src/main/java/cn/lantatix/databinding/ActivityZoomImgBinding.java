/*
 * Binds the zoom-image layout, whose root is a PhotoView exposed as image, with no data bound to
 * any view. The dirty flags only record whether a pass is pending. After the constructor's
 * invalidateAll, the next executeBindings clears them without writing to any view, and
 * hasPendingBindings then reports false until invalidateAll runs again.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import uk.co.senab.photoview.PhotoView;

public class ActivityZoomImgBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings builds a one-slot array holding just
        // the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final PhotoView image;

    /**
     * Only bit 0x2 is ever set, by invalidateAll; no variable owns a bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityZoomImgBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The PhotoView is the root itself, so it fills index 0.
        this.image = (PhotoView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityZoomImgBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_zoom_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZoomImgBinding(bindingComponent, view);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 24 :
                // accepted, but nothing in this layout is bound to it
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
            // Clearing the flags is the whole pass, because no expression in this layout reads a
            // variable.
            mDirtyFlags = 0;
        }
    }
}
