/*
 * Binds the selected-skill row: a root LinearLayout with two TextViews that show a TechType's type
 * and level. A caller sets the TechType through setTechType or setVariable, which marks bit 0x1
 * dirty and schedules a rebind. executeBindings later copies the dirty bits, clears them and
 * writes both texts. The flag word is shared between the setters and the rebind pass and is
 * guarded by the binding's own lock.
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
import cn.lantatix.entity.TechType;

/**
 * Binds item_skill_select: a selected skill (type and level); tapping the row edits it.
 */
public class SkillSelectItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; all three views are located through the tags the layout gives
        // them, which is why each tag is cleared below.
        sViewsWithIds = null;
    }

    public final android.widget.LinearLayout llyRoot;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvType;
    private TechType techType;
    // bits 0..0: the variables in declaration order; 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public SkillSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llyRoot = (android.widget.LinearLayout) bindings[0];
        this.llyRoot.setTag(null);
        this.tvType = (android.widget.TextView) bindings[1];
        this.tvType.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[2];
        this.tvLevel.setTag(null);
        setRootTag(root);
        // Every view starts marked for a first rebind, even before any TechType is set.
        invalidateAll();
    }

    public static SkillSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SkillSelectItemBinding>inflate(inflater, R.layout.item_skill_select, root, attachToRoot, bindingComponent);
    }

    public static SkillSelectItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_skill_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillSelectItemBinding(bindingComponent, view);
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
            // Id 5 is the only variable this binding accepts; any other id returns false, so the
            // caller knows the value was not applied.
            case 5:
                setTechType((TechType) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTechType(TechType techType) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.techType = techType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding, then schedules executeBindings instead
        // of running it now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public TechType getTechType() {
        return techType;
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
        TechType techType = this.techType;
        // 0x3 combines the techType bit and the invalidate-all bit, and either one rewrites both
        // texts. For example, setTechType leaves 0x1, and 0x1 & 0x3 = 0x1, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String techTypeType = null;
            // A null TechType passes null to both TextViews instead of failing.
            if (techType != null) {
                techTypeType = techType.getType();
            }
            TextViewBindingAdapter.setText(this.tvType, techTypeType);
            java.lang.String techTypeLevel = null;
            if (techType != null) {
                techTypeLevel = techType.getLevel();
            }
            TextViewBindingAdapter.setText(this.tvLevel, techTypeLevel);
        }
    }
}
