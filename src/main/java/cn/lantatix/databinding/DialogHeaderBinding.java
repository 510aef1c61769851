/*
 * Gives typed access to the views of the dialog_header layout, so callers can use the header,
 * tint, camera, album and cancel views without looking them up. The constructor resolves all of
 * them once through mapBindings. The layout has no observable fields, and the only variable id it
 * accepts is ignored, so a rebind only clears the dirty flags that invalidateAll sets.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;

public class DialogHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these six ids take slots 1 to 6 and the constructor asks for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_header, 1);
        sViewsWithIds.put(R.id.lly_tint, 2);
        sViewsWithIds.put(R.id.tv_camera, 3);
        sViewsWithIds.put(R.id.tv_album, 4);
        sViewsWithIds.put(R.id.fl_cancel, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    public final FrameLayout flCancel;
    public final LinearLayout llyHeader;
    public final LinearLayout llyTint;
    public final TextView tvAlbum;
    public final TextView tvCamera;
    public final TextView tvCancel;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public DialogHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flCancel = (FrameLayout) bindings[5];
        this.llyHeader = (LinearLayout) bindings[1];
        this.llyTint = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.tvAlbum = (TextView) bindings[4];
        this.tvCamera = (TextView) bindings[3];
        this.tvCancel = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this layout's string is accepted. Any other tag,
        // including null, throws, so a wrong root fails here instead of causing bad casts of its
        // children.
        if (!"layout/dialog_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHeaderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. executeBindings reads no bit, so its only effect is to
            // keep hasPendingBindings true until the next rebind.
            mDirtyFlags = 0x2L;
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

    public void setLabel(String Label) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 reports itself as handled but stores nothing. Every other id returns false.
        switch (variableId) {
            case 5:
                return true;
            default:
                return false;
        }
    }
}
