/*
 * Binds the description editing screen: a TitleBarViewModel goes to the included title bar
 * binding, while the description EditText is a public field with no bound data. setViewModel and
 * notifications from the observed model OR in bit 1, invalidateAll sets bit 2, and each requests a
 * rebind. executeBindings takes and clears the bits, hands the model to the title bar if either is
 * set, and then lets the title bar run its own pending work.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityEditDescriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etDescription;
    /**
     * All ones at first; the constructor's invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding titleBar;
    private final LinearLayout llRoot;
    private TitleBarViewModel mViewModel;

    static {
        // Three slots: root 0, the included title bar binding 1, and the EditText 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_description, 2);
    }

    public ActivityEditDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etDescription = ((EditText) bindings[2]);
        this.titleBar = ((ViewTitleBarBinding) bindings[1]);
        this.llRoot = ((LinearLayout) bindings[0]);
        this.llRoot.setTag(null);
        setRootTag(root);
        // Kept after the titleBar assignment, since invalidateAll calls titleBar.invalidateAll.
        invalidateAll();
    }

    public static ActivityEditDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_edit_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEditDescriptionBinding(bindingComponent, view);
        }
    }

    /**
     * A notification with field id 0 marks bit 1; any other id returns false without touching the
     * flags.
     */
    private boolean onViewModelChanged(TitleBarViewModel viewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        // Moving the local field 0 registration to the new model stops an old model from marking
        // this binding dirty.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set by setters during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleBarViewModel viewModel = this.mViewModel;
        // Either bit triggers the update: 1 from the view model, 2 from a full refresh.
        if ((dirtyFlags & 3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Called every pass, whether or not a local bit was set.
        this.titleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 is enough, since mask 3 contains it.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                this.setViewModel((TitleBarViewModel) variable);
                return true;
        }
        // Ids other than 21 return false because this layout declares no other variable.
        return false;
    }
}
