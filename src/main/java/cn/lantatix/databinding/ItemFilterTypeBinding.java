/*
 * Binds one filter-type row. setSkill stores a Skill, and executeBindings writes the skill's name
 * into tvName. It also passes the skill's check state to the app's BindingAdapters.setSelected for
 * the same view. The Skill is not observed, so a toggled check state appears only after setSkill
 * or invalidateAll runs again.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.entity.Skill;

public class ItemFilterTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * There are no includes and no id lookups: both views are found by binding tag in slots 0 and
     * 1.
     */
    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final android.widget.LinearLayout llRoot;
    public final android.widget.TextView tvName;
    // variables
    private Skill skill;

    public ItemFilterTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemFilterTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_filter_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFilterTypeBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and 0x1 marks a new skill. Both are covered by the
                // 0x3 mask in executeBindings.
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
            // Only id 5 is handled. Other ids return false.
            case 5 :
                setSkill((Skill) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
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
            // The flags are taken and reset together under the lock, so a setSkill racing with
            // this pass still leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String skillName = null;
        // With a null skill, the name stays null and the selected state stays false.
        boolean skillIsCheck = false;
        cn.lantatix.entity.Skill skill = this.skill;

        if ((dirtyFlags & 0x3L) != 0) {



                if (skill != null) {
                    // read skill.name
                    skillName = skill.getName();
                    // read skill.isCheck
                    skillIsCheck = skill.isCheck();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, skillName);
            // Set in the same block as the name, so the text and the selected state always come
            // from the same Skill.
            cn.lantatix.ui.binding.BindingAdapters.setSelected(this.tvName, skillIsCheck);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skill
        flag 1 (0x2L): null
    flag mapping end*/
}
