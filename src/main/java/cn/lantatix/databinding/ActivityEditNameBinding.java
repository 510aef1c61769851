/*
 * Binds the edit-name layout: it locates a root LinearLayout, an included title bar and a name
 * EditText, and routes one TitleBarViewModel to the title bar's binding. Dirty bits record what
 * changed: bit 0 for the model and bit 1 for a full invalidation. setModel and model notifications
 * set bit 0 and request a rebind. executeBindings consumes the bits, forwards the model whenever
 * either bit is set, and then flushes the title bar.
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

public class ActivityEditNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etName;
    private final ViewTitleBarBinding includedTitleBar;
    private TitleBarViewModel model;
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Declares view_title_bar as the include at bindings index 1 inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
    }

    public ActivityEditNameBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 gives the single observed slot that setModel uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[2];
        this.includedTitleBar = (ViewTitleBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as this binding has dirty bits; otherwise the included title
            // bar is asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                setModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(TitleBarViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the same lock as the read, so no bit set by another
            // thread is dropped.
            this.mDirtyFlags = 0;
        }
        TitleBarViewModel model2 = this.model;
        // Example: after setModel the flags are 1, and 1 & 3 = 1 passes; after invalidateAll, 2 &
        // 3 = 2 passes too.
        if ((3 & dirtyFlags) != 0) {
            this.includedTitleBar.setModel(model2);
        }
        this.includedTitleBar.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the title bar as well, so its next pass redraws everything and not only what
        // the model changed.
        this.includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((TitleBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    public static ActivityEditNameBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_edit_name_0".equals(view.getTag())) {
            return new ActivityEditNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeModel(TitleBarViewModel Model, int fieldId) {
        // Any field id other than 0 returns false and leaves the flags as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
