/*
 * Binds the employer info screen: a linear layout root with an included title bar binding and a
 * recycler view that callers fill through rvInfo. A title-bar view model is the only variable;
 * assigning it or a field-0 change on it marks bit 0. Each pass hands it to the title bar through
 * setModel and then flushes that binding. invalidateAll at construction makes the first pass push
 * the model.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class EmployerInfoBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 title bar include hosted by the root, 2 recycler view; the
        // IncludedLayouts object is sized to the same 3 slots given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_info, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    public final android.support.v7.widget.RecyclerView rvInfo;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel viewModel;

    public EmployerInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapped; setRootTag then ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.rvInfo = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static EmployerInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_employer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmployerInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also resets the title bar binding, so one invalidateAll dirties both it and this
                // binding; the mask becomes 0x2 regardless of earlier bits.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar counts too, as executeBindings always flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 21 is refused with false.
            case 21 :
                setViewModel((cn.lantatix.ui.widget.TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.lantatix.ui.widget.TitleBarViewModel ViewModel) {
        // Re-points observation slot 0, so onFieldChange sees changes from the new model only.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(cn.lantatix.ui.widget.TitleBarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 matters; other ids set nothing and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change during the pass sets bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;

        // Example: mask 0x1 after setViewModel, or 0x2 after invalidateAll; either ANDed with 0x3
        // is nonzero, so setModel runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        titleBar.executePendingBindings();
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
