/*
 * Binds the edit-gender layout, which holds an included title bar and a RadioGroup with male and
 * female RadioButtons; only the title bar receives data. A TitleBarViewModel given to setModel is
 * observed in slot 0, and either a new model or a change to it sets bit 0 and requests a rebind.
 * executeBindings passes the model to the title bar when bit 0 or bit 1 is set, then always lets
 * the title bar flush its own pending bindings. The radio views are located by id and exposed
 * unbound.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityEditGenderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ViewTitleBarBinding includedTitleBar;
    private TitleBarViewModel model;
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags;
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final RadioGroup rgGender;
    private final LinearLayout rootLayout;

    static {
        // Five bindings: the root at 0, the title bar include at 1, and the group and its two
        // buttons at 2 to 4 through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_gender, 2);
        sViewsWithIds.put(R.id.rb_male, 3);
        sViewsWithIds.put(R.id.rb_female, 4);
    }

    public ActivityEditGenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Every bit is set here, but invalidateAll below overwrites the value with 2 before the
        // constructor returns.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includedTitleBar = (ViewTitleBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbFemale = (RadioButton) bindings[4];
        this.rbMale = (RadioButton) bindings[3];
        this.rgGender = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when any of this binding's own bits is set; otherwise the title
        // bar's binding decides.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 21 is known; any other id returns false, so the caller can tell that
        // nothing was set.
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
            this.mDirtyFlags = 0;
        }
        TitleBarViewModel model2 = this.model;
        // Mask 3 selects bits 0 and 1, so a new model (flags 1) and a full invalidation (flags 2)
        // both forward it.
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

    public static ActivityEditGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_edit_gender_0".equals(view.getTag())) {
            return new ActivityEditGenderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeModel(TitleBarViewModel Model, int fieldId) {
        // Field id 0 is the only field id that marks the model dirty here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
