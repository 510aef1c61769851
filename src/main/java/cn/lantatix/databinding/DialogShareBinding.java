/*
 * Gives typed access to the views of the dialog_share layout: the share row, the three share
 * targets and the cancel views. The constructor resolves them once through mapBindings. There are
 * no observable fields and no variables, so invalidateAll only sets a flag, and executeBindings
 * clears it without touching any view.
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

public class DialogShareBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. The root takes slot 0 and these ids take slots 1 to 6, which
     * gives the array size of 7 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_share, 1);
        sViewsWithIds.put(R.id.tv_wechat, 2);
        sViewsWithIds.put(R.id.tv_friend, 3);
        sViewsWithIds.put(R.id.tv_microblog, 4);
        sViewsWithIds.put(R.id.fl_cancel, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    public final FrameLayout flCancel;
    public final LinearLayout llyShare;
    public final TextView tvCancel;
    public final TextView tvFriend;
    public final TextView tvMicroblog;
    public final TextView tvWechat;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flCancel = (FrameLayout) bindings[5];
        this.llyShare = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then links the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[6];
        this.tvFriend = (TextView) bindings[3];
        this.tvMicroblog = (TextView) bindings[4];
        this.tvWechat = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's exact tag. A null tag also fails the equals
        // check.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit. It only affects hasPendingBindings, because executeBindings applies
            // nothing.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags under the lock. No view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids. Every call returns false and changes nothing.
        switch (variableId) {
            default:
                return false;
        }
    }
}
