/*
 * Binds the project-name edit screen: a linear layout root holding an included title bar binding
 * and an edit text. Setting the one observable view model, or a field-0 change on it, sets bit 0
 * of mDirtyFlags and requests a rebind. executeBindings then hands the model to the title bar and
 * flushes that binding. The constructor ends in invalidateAll, so the first pass always pushes the
 * model, even a null one.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class EditProjectNameBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are 0 root layout, 1 included title bar, 2 edit text; setIncludes on slot 0 says
        // the root hosts the view_title_bar include whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_project_name, 2);
    }
    // views
    public final android.widget.EditText etProjectName;
    private final android.widget.LinearLayout rootLayout;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel viewModel;

    public EditProjectNameBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local ids; only id 0, the view model, uses one.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etProjectName = (android.widget.EditText) bindings[2];
        this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EditProjectNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal lets a null tag reach the exception instead of throwing
        // NullPointerException.
        if (!"layout/activity_edit_project_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditProjectNameBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value, so after construction the mask is
                // exactly 0x2; 0x2 & 0x3 is nonzero, so the next pass calls setModel.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 21 matches the id setViewModel passes to notifyPropertyChanged; other ids return
            // false, telling the caller the variable was not taken.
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
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: just after construction the mask goes from 0x2 to 0x3.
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
            // Reading and zeroing in one locked step keeps bits set by a change arriving mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Runs every pass, even when setModel is skipped, so the title bar's own pending changes
        // still reach its views.
        titleBar.executePendingBindings();
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
