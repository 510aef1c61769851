/*
 * Binds the email password screen: an included title bar, and two text views located by id. A
 * TitleBarViewModel set through setViewModel or id 21 is observed in slot 0 and passed to the
 * title bar's binding. Here bit 0x1 marks a model change and bit 0x2 a full invalidation;
 * executeBindings tests both with mask 0x3 and then flushes the include. hasPendingBindings
 * reports work pending here or in the include.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityPasswordEmailBinding extends ViewDataBinding {

    /**
     * Four slots: the root, the include binding, and two text views. The include sits in slot 0
     * and its binding is stored in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // The email and send text views take slots 2 and 3.
        sViewsWithIds.put(R.id.tv_email, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
    }
    // views
    private final ViewTitleBarBinding mIncludedTitleBar;
    private final LinearLayout mRootLayout;
    public final TextView tvEmail;
    public final TextView tvSend;
    // variables
    private TitleBarViewModel mViewModel;

    public ActivityPasswordEmailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 holds a binding object that mapBindings inflates for the title bar include.
        this.mIncludedTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's binding tag after mapBindings has used it.
        this.mRootLayout.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[2];
        this.tvSend = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The value that survives construction is the 0x2 from invalidateAll, not this all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // This layout accepts only the view model id; every other id returns false.
            case 21 :
                setViewModel((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Swaps the observed model in slot 0, so that changes to the old model no longer mark this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Updated under the lock that executeBindings uses for its snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TitleBarViewModel viewModel = mViewModel;

        // Mask 0x3 is bit 0x1 (model) and bit 0x2 (invalidateAll). For example, setViewModel alone
        // leaves flags at 0x1, and 0x1 & 0x3 = 0x1, so the model is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
            mIncludedTitleBar.setModel(viewModel);
        }
        // Unconditional, so the title bar applies its own pending changes in this same pass.
        mIncludedTitleBar.executePendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, otherwise it would keep values bound from the old
        // state.
        mIncludedTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work queued only in the include still makes this binding report pending.
        if (mIncludedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityPasswordEmailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Guards against wrapping a tree from another layout by comparing the root's tag exactly.
        if (!"layout/activity_password_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPasswordEmailBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(TitleBarViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty and is reported as handled.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Dispatches changes from the single observed slot to the model handler.
                return onChangeViewModel((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
}
