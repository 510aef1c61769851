/*
 * Binds the detail editing screen, whose only bound data is a TitleBarViewModel handed to the
 * included title bar binding; the EditText is a public field left to the screen's code. Bit 1
 * records a view model change and bit 2 a full refresh. Setters, model notifications and
 * invalidateAll set them and request a rebind. executeBindings clears them, updates the title bar
 * model when mask 3 hits and always flushes the title bar.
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

public class ActivityEditDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etDetail;
    /**
     * Begins as all ones, then the constructor's invalidateAll sets it to bit 2.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding titleBar;
    private final LinearLayout llRoot;
    private TitleBarViewModel mViewModel;

    static {
        // Three slots: root 0, title bar binding 1, and the EditText 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_detail, 2);
    }

    public ActivityEditDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etDetail = ((EditText) bindings[2]);
        this.titleBar = ((ViewTitleBarBinding) bindings[1]);
        this.llRoot = ((LinearLayout) bindings[0]);
        this.llRoot.setTag(null);
        setRootTag(root);
        // Needs titleBar already assigned because invalidateAll calls into it.
        invalidateAll();
    }

    public static ActivityEditDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException.
        if (!"layout/activity_edit_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEditDetailBinding(bindingComponent, view);
        }
    }

    /**
     * Only field id 0 sets bit 1; other ids return false.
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
        // Re-registers local field 0 so only the new model's notifications reach onFieldChange.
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
        // Bits are taken and zeroed under the lock, so updates arriving during the pass are left
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleBarViewModel viewModel = this.mViewModel;
        // For example, flags of 1 or 2 both give a non-zero result with mask 3, so the model is
        // pushed in either case.
        if ((dirtyFlags & 3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Flushed every pass so the title bar's own changes are applied too.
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
            // Bit 2 alone covers everything, since mask 3 includes it.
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
        // Unknown ids return false so the caller can tell nothing was set.
        return false;
    }
}
