/*
 * Binds the resume layout, which has a root linear layout, an embedded title bar binding in slot 1
 * and a RecyclerView in slot 2. The constructor maps the view tree once into fields. A
 * TitleBarViewModel is registered for change callbacks and forwarded to the title bar in
 * executeBindings. Variable id 25 is accepted but has no effect on the views.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ResumeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout llRoot;
    private final ViewTitleBarBinding viewTitleBar;
    public final android.support.v7.widget.RecyclerView rvResume;
    // variables.
    private TitleBarViewModel mViewModel;

    static {
        // Three slots: 0 for the root, 1 for the title bar include, 2 for the RecyclerView located
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_resume, 2);
    }

    public ResumeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot; setViewModel registers the model there as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.viewTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done.
        this.llRoot.setTag(null);
        this.rvResume = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Starts with only the full-rebind bit set, so the first pass hands the current model,
        // null until set, to the title bar.
        invalidateAll();
    }

    public static ResumeBinding bind(View view, DataBindingComponent component) {
        // Makes sure the view was inflated from the matching layout.
        if (!"layout/activity_resume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResumeBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 2 as the full-rebind flag; 0x4 & 0x5 = 0x4 in executeBindings, so the
                // model is passed on again.
                mDirtyFlags = 0x4L;
        }
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 25 returns true but stores nothing. Unknown ids fall through to default and
            // return false.
            switch (variableId) {
                case 21 : // title bar view model
                    setViewModel((TitleBarViewModel) variable);
                    break;
                case 25 : // accepted but not bound
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Registers the new model at local field 0 before keeping it, so its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TitleBarViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0 and returns true so a rebind follows; other field ids return
        // false.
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
            // Reads and clears the flags together under the lock, so bits set by a concurrent
            // change are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = mViewModel;
        // 0x5 selects bit 0 (model) and bit 2 (full rebind).
        if ((dirtyFlags & 0x5L) != 0) {
                viewTitleBar.setModel(viewModel);
        }
        // Runs the title bar's own pending bindings in the same pass, even when the model did not
        // change.
        viewTitleBar.executePendingBindings();
    }
    // pending rebind flags; bit 0: view model, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
