/*
 * Binds a skill row: a root LinearLayout whose skill TextView shows a Skill's name, plus a
 * work-content TextView that this binding never writes. setSkill or setVariable stores the Skill,
 * marks bit 0x1 dirty and schedules a rebind. executeBindings then copies and clears the flags and
 * sets the name text. The flag word is shared between the setters and the rebind and is guarded by
 * the binding's lock.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.lantatix.R;
import cn.lantatix.entity.Skill;

/**
 * Binds item_status_type: a skill name, then its first work content (set by the adapter).
 */
public class StatusTypeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_work_content has an id and no expression, so it is found by id at index 2 and its tag
        // is left alone.
        sViewsWithIds.put(R.id.tv_work_content, 2);
    }

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvSkill;
    public final android.widget.TextView tvWorkContent;
    private Skill skill;
    // bits 0..0: the variables in declaration order; 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public StatusTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root and index 1 is the tagged skill TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSkill = (android.widget.TextView) bindings[1];
        // The root and skill views carry layout tags that serve only for mapping, so they are
        // cleared; tvWorkContent keeps whatever tag it has.
        this.tvSkill.setTag(null);
        this.tvWorkContent = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static StatusTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatusTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatusTypeItemBinding>inflate(inflater, R.layout.item_status_type, root, attachToRoot, bindingComponent);
    }

    public static StatusTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_status_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatusTypeItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other variable id returns false, telling the caller the value was not taken.
            case 5:
                setSkill((Skill) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
        synchronized (this) {
            // The OR keeps bits already pending, such as 0x2 from invalidateAll, so no earlier
            // request is dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Skill getSkill() {
        return skill;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Skill skill = this.skill;
        // Runs for a new skill (0x1) or a full invalidate (0x2). For example, the constructor's
        // 0x2 gives 0x2 & 0x3 = 0x2, so the name is written even if no Skill was set.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String skillName = null;
            // With no Skill, null is passed as the name text.
            if (skill != null) {
                skillName = skill.getName();
            }
            TextViewBindingAdapter.setText(this.tvSkill, skillName);
        }
    }
}
