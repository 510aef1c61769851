/*
 * Binds one TechType to a row with a type text and a level text, the level prefixed by the bar
 * string resource. The three tagged views are collected at construction. setTechType or
 * setVariable store the object, set a dirty bit and request a rebind. executeBindings then
 * snapshots and clears mDirtyFlags under the lock before writing both texts.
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
import cn.lantatix.entity.TechType;

public class ItemRegisterTechTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private TechType mTechType;
    // runtime flag
    private long mDirtyFlags = -1L;
    /**
     * The row root at slot 0, exposed as a public field alongside the two texts.
     */
    public final LinearLayout rootLayout;
    public final TextView levelText;
    public final TextView typeText;


    public ItemRegisterTechTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, typeText at 1 and levelText at 2, all found by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText = (TextView) bindings[2];
        this.levelText.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit, which passes the 0x3 test in executeBindings like the setter's
            // 0x1.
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
        boolean variableSet = true;
        switch (variableId) {
            // id of the variable bound by this layout
            case 5:
                setTechType((TechType) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTechType(TechType TechType) {
        // Stored before the dirty bit, so the requested rebind reads it.
        this.mTechType = TechType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock, so a setTechType made during binding triggers another pass.
            mDirtyFlags = 0;
        }
        TechType techType = mTechType;
        String techTypeType = null;
        String techTypeLevelBarBinParams0 = null;
        java.lang.String techTypeLevel = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null techType leaves both values null.
            if (techType != null) {
                // read techType.type
                techTypeType = techType.getType();
                // read techType.level
                techTypeLevel = techType.getLevel();
            }
            // read @string/bar + techType.level
            techTypeLevelBarBinParams0 = getRoot().getResources().getString(R.string.bar) + techTypeLevel;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Level "3" shows the bar text followed by "3"; Java concatenates a null level as
            // "null", so in that case the text ends in "null" rather than being left empty.
            TextViewBindingAdapter.setText(this.levelText, techTypeLevelBarBinParams0);
            TextViewBindingAdapter.setText(this.typeText, techTypeType);
        }
    }

    public static ItemRegisterTechTypeBinding bind(android.view.View view,
                                                   android.databinding.DataBindingComponent bindingComponent) {
        // Rejects roots inflated from other layouts.
        if (!"layout/item_register_tech_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegisterTechTypeBinding(bindingComponent, view);
    }

}
