/*
 * Binds the edit-experience layout: four TextViews show an Experience's name, time range, duty and
 * description, and a TitleBarViewModel goes to an included title bar. setModel sets bit 0 and
 * observes the model, while setExperience sets bit 1. executeBindings tests mask 6 for the texts
 * and mask 5 for the title bar, so each setter redraws only its own part, and invalidateAll's bit
 * 2 selects both. The four lly rows are located and exposed but get no values here.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityEditExperienceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private Experience experience;
    public final LinearLayout llyDescription;
    public final LinearLayout llyDuty;
    public final LinearLayout llyName;
    public final LinearLayout llyTime;
    private final ViewTitleBarBinding includedTitleBar;
    private TitleBarViewModel model;
    // bit 0: model changed, bit 1: experience changed, bit 2: everything invalidated
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tvDescription;
    public final TextView tvDuty;
    public final TextView tvName;
    public final TextView tvTime;

    static {
        // Ten bindings in all: index 0 is the root, 1 to 4 are the TextViews, 5 is the included
        // title bar, and 6 to 9 are the rows found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{5}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_name, 6);
        sViewsWithIds.put(R.id.lly_time, 7);
        sViewsWithIds.put(R.id.lly_duty, 8);
        sViewsWithIds.put(R.id.lly_description, 9);
    }

    public ActivityEditExperienceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llyDescription = (LinearLayout) bindings[9];
        this.llyDuty = (LinearLayout) bindings[8];
        this.llyName = (LinearLayout) bindings[6];
        this.llyTime = (LinearLayout) bindings[7];
        this.includedTitleBar = (ViewTitleBarBinding) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription = (TextView) bindings[4];
        this.tvDescription.setTag(null);
        this.tvDuty = (TextView) bindings[3];
        this.tvDuty.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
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
            case 5:
                setExperience((Experience) variable);
                return true;
            case 21:
                setModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public Experience getExperience() {
        return this.experience;
    }

    public void setExperience(Experience experience2) {
        // No observer is registered here, so edits made inside the same Experience object do not
        // trigger a rebind; only calling this setter does.
        this.experience = experience2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setModel(TitleBarViewModel model2) {
        updateRegistration(0, model2);
        this.model = model2;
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
            // The flags are read and cleared under the lock, so bits that a setter sets during the
            // pass survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String experienceName = null;
        String experienceDescription = null;
        String experienceHandleTo = null;
        Experience experience2 = this.experience;
        String experienceHandleFrom = null;
        TitleBarViewModel model3 = this.model;
        String experienceDuty = null;
        String timeRange;
        // Mask 6 is bits 1 and 2. After setExperience alone the flags are 2, and 6 & 2 = 2
        // rebuilds the texts, while 5 & 2 = 0 leaves the title bar alone.
        if ((6 & dirtyFlags) != 0) {
            // With a null Experience the name, duty and description stay null and are passed to
            // setText as they are.
            if (experience2 != null) {
                experienceName = experience2.getName();
                experienceDescription = experience2.getDescription();
                experienceHandleTo = experience2.handleTo();
                experienceHandleFrom = experience2.handleFrom();
                experienceDuty = experience2.getDuty();
            }
            String fromWithSeparator = experienceHandleFrom + "~";
            // The time text is handleFrom, then a tilde, then handleTo; if they return A and B,
            // the view shows A~B.
            timeRange = fromWithSeparator + experienceHandleTo;
        } else {
            timeRange = null;
        }
        // Mask 5 is bits 0 and 2, so setModel or invalidateAll forwards the model, but
        // setExperience does not.
        if ((5 & dirtyFlags) != 0) {
            this.includedTitleBar.setModel(model3);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, experienceDescription);
            TextViewBindingAdapter.setText(this.tvDuty, experienceDuty);
            TextViewBindingAdapter.setText(this.tvName, experienceName);
            TextViewBindingAdapter.setText(this.tvTime, timeRange);
        }
        // Always flushes the title bar's own pending work, whether or not its model changed in
        // this pass.
        this.includedTitleBar.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one bit that masks 5 and 6 share, so this single value redraws both the
            // texts and the title bar.
            this.mDirtyFlags = 4;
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

    public static ActivityEditExperienceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag string makes bind throw, including a
        // root with a null tag.
        if ("layout/activity_edit_experience_0".equals(view.getTag())) {
            return new ActivityEditExperienceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeModel(TitleBarViewModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and change nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
