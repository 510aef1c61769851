/*
 * Binds the edit-duty layout: it finds the root LinearLayout, an included title bar and a duty
 * EditText, and hands one TitleBarViewModel down to the title bar's binding. setModel and model
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings then takes those
 * bits and forwards the model only when bit 0 or bit 1 is set. Because the constructor ends in
 * invalidateAll, the first pass always forwards the model, even a null one.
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

public class ActivityEditDutyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etDuty;
    private final ViewTitleBarBinding includedTitleBar;
    private TitleBarViewModel model;
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_duty, 2);
    }

    public ActivityEditDutyBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observed field slot, slot 0, which setModel fills with the
        // model.
        super(bindingComponent, root, 1);
        // All bits start set, and then invalidateAll at the end of the constructor replaces them
        // with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etDuty = (EditText) bindings[2];
        this.includedTitleBar = (ViewTitleBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Moves the slot-0 observer to the new model so that its change notifications reach
        // onFieldChange.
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
        // Reads and clears the flags in one locked step, so a change that arrives during a pass
        // sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarViewModel model2 = this.model;
        // Mask 3 covers bits 0 and 1: after setModel the flags are 1, after invalidateAll they are
        // 2, and either value passes.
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

    public static ActivityEditDutyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; any other tag, null
        // included, throws.
        if ("layout/activity_edit_duty_0".equals(view.getTag())) {
            return new ActivityEditDutyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeModel(TitleBarViewModel Model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
