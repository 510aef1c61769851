/*
 * Binds the screen listing more technicians: an included title bar, plus a RecyclerView located by
 * id. A TitleBarViewModel arrives through setViewModel or setVariable id 21, is observed through
 * registration slot 0, and is handed to the title bar's own binding. Changes reach executeBindings
 * through dirty bits. A replaced model or a property change sets 0x1, and invalidateAll sets 0x4.
 * Every pass also flushes the included binding, so the title bar updates together with this one.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityMoreTechniciansBinding extends ViewDataBinding {

    /**
     * Sized to the three binding slots. setIncludes(0, ...) records that the title bar include
     * sits inside slot 0, the root, and that its binding is stored in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // The RecyclerView takes slot 2, after the include's slot 1.
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // views
    private final ViewTitleBarBinding mIncludedTitleBar;
    private final LinearLayout mRootLayout;
    public final RecyclerView rvContent;
    // variables
    private TitleBarViewModel mViewModel;

    public ActivityMoreTechniciansBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot; setViewModel registers in slot 0, and
        // onFieldChange handles local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // mapBindings inflates the include's binding and places it at slot 1, which is why a
        // binding object, not a view, is cast here.
        this.mIncludedTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Superseded by the 0x4 that invalidateAll assigns during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is accepted without storing anything.
            case 5 :
                break;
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
        // Moves the observer off the previous model and onto this one, so that later property
        // changes arrive at onFieldChange with local field 0. A null model just removes the
        // observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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

        // Mask 0x5 combines bit 0x1 (model replaced or changed) and bit 0x4 (invalidateAll). A
        // pass triggered by neither leaves the title bar's model as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            mIncludedTitleBar.setModel(viewModel);
        }
        // Runs unconditionally so the include applies its own pending changes in this pass, even
        // when this binding had none.
        mIncludedTitleBar.executePendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include too keeps it from showing stale values after a full refresh of
        // this binding.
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
        // Pending work in the included title bar also counts as pending here.
        if (mIncludedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityMoreTechniciansBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_more_technicians_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreTechniciansBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(TitleBarViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; other property ids return false and set no
            // flag.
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
            // Local field 0 is the slot used by updateRegistration in setViewModel.
            case 0 :
                return onChangeViewModel((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
}
