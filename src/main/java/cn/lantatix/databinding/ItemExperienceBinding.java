/*
 * Binds one experience row. setExperience stores an Experience, and executeBindings fills in the
 * name, a time range, a position line and a work-content line. The expand icon is shown only when
 * the experience reports edit state. The three composite lines come from format string resources
 * that take the experience's values as arguments. The experience is not observed, so changes
 * inside it appear only after setExperience or invalidateAll. The load-more text, works container
 * and selector icon are exposed to the caller but get no data here.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.Experience;

public class ItemExperienceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The works container, load-more text and selector icon are found by id into slots 6 to 8.
        // The five data views are found by binding tag in slots 1 to 5.
        VIEW_IDS.put(R.id.lly_works, 6);
        VIEW_IDS.put(R.id.tv_load_more, 7);
        VIEW_IDS.put(R.id.iv_selector, 8);
    }
    // views
    public final android.widget.ImageView ivExpand;
    public final android.widget.ImageView ivSelector;
    public final android.widget.LinearLayout llWorks;
    private final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvPosition;
    private final android.widget.TextView tvWorkContent;
    public final android.widget.TextView tvLoadMore;
    // variables
    private Experience experience;

    public ItemExperienceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS);
        this.ivExpand = (android.widget.ImageView) bindings[1];
        this.ivExpand.setTag(null);
        this.ivSelector = (android.widget.ImageView) bindings[8];
        this.llWorks = (android.widget.LinearLayout) bindings[6];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[4];
        this.tvPosition.setTag(null);
        this.tvWorkContent = (android.widget.TextView) bindings[5];
        this.tvWorkContent.setTag(null);
        this.tvLoadMore = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemExperienceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_experience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExperienceBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Together with the new-experience bit 0x1 it
                // forms the 0x3 mask that guards all the work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 5 is handled. Every other id returns false.
            case 5 :
                setExperience((Experience) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setExperience(Experience experience) {
        // A new experience only sets bit 0x1. Nothing is registered, so its later edits are not
        // seen.
        this.experience = experience;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the shared flags here, under the lock, lets a setter called mid-pass
            // schedule another rebind instead of being absorbed by this one.
            mDirtyFlags = 0;
        }
        // isEdit defaults to false, so with no experience the expand icon gets View.GONE.
        boolean experienceIsEdit0x0 = false;
        int experienceIsEdit0x08x4 = 0;
        java.lang.String experienceName = null;
        java.lang.String experienceDescription = null;
        java.lang.String experienceHandleTo = null;
        java.lang.String stringProjectTimeGetRootGetResourcesGetStringR2ProjectTimeExperienceHandleFromExperienceHandleTo = null;
        java.lang.String experienceHandleFrom = null;
        java.lang.String stringProjectPositionGetRootGetResourcesGetStringR2ProjectPositionExperienceDuty = null;
        cn.lantatix.entity.Experience experience = this.experience;
        java.lang.String stringProjectWorkContentGetRootGetResourcesGetStringR2ProjectWorkContentExperienceDescription = null;
        java.lang.String experienceDuty = null;

        // Reading the values and formatting the texts both run on 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


                // Name, description and duty come from getters. The two ends of the time range
                // come from handleFrom and handleTo.
                if (experience != null) {
                    // read experience.name
                    experienceName = experience.getName();
                    // read experience.description
                    experienceDescription = experience.getDescription();
                    // read experience.handleTo
                    experienceHandleTo = experience.handleTo();
                    // read experience.isEdit
                    experienceIsEdit0x0 = experience.isEdit();
                    // read experience.handleFrom
                    experienceHandleFrom = experience.handleFrom();
                    // read experience.duty
                    experienceDuty = experience.getDuty();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(experienceIsEdit0x0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read @string/project_work_content + experience.description
                stringProjectWorkContentGetRootGetResourcesGetStringR2ProjectWorkContentExperienceDescription = getRoot().getResources().getString(R.string.project_work_content, experienceDescription);
                // read experience.isEdit ? View.VISIBLE : View.GONE
                experienceIsEdit0x08x4 = ((experienceIsEdit0x0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/project_time + experience.handleFrom + experience.handleTo
                stringProjectTimeGetRootGetResourcesGetStringR2ProjectTimeExperienceHandleFromExperienceHandleTo = getRoot().getResources().getString(R.string.project_time, experienceHandleFrom, experienceHandleTo);
                // read @string/project_position + experience.duty
                stringProjectPositionGetRootGetResourcesGetStringR2ProjectPositionExperienceDuty = getRoot().getResources().getString(R.string.project_position, experienceDuty);
        }
        // The values applied here all come from this pass. isEdit true gives ivExpand View.VISIBLE
        // and false gives View.GONE. The time line is R.string.project_time formatted with
        // handleFrom then handleTo. The position and work-content lines format
        // R.string.project_position with duty and R.string.project_work_content with description.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivExpand.setVisibility(experienceIsEdit0x08x4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, experienceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringProjectTimeGetRootGetResourcesGetStringR2ProjectTimeExperienceHandleFromExperienceHandleTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, stringProjectPositionGetRootGetResourcesGetStringR2ProjectPositionExperienceDuty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkContent, stringProjectWorkContentGetRootGetResourcesGetStringR2ProjectWorkContentExperienceDescription);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): experience
        flag 1 (0x2L): null
        flag 2 (0x4L): experience.isEdit ? View.VISIBLE : View.GONE
        flag 3 (0x8L): experience.isEdit ? View.VISIBLE : View.GONE
    flag mapping end*/
}
