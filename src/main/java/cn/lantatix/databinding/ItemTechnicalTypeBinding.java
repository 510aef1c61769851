/*
 * Binds one Skill to a selectable list item: the label text, a check icon, and the item's
 * background, text colour and clickability, which all follow the skill's selected state. setSkill
 * stores the skill and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reads name,
 * selected and check once per pass. A selected skill gets white text on md_graywhite with clicks
 * turned off; an unselected one gets text_black on selector_default with clicks on, and all five
 * view updates are applied together.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Skill;
import cn.lantatix.util.ImageBindings;

public class ItemTechnicalTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here carries a binding tag, so none has to be found by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private Skill skill;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ImageView checkIcon;
    public final RelativeLayout itemRoot;
    public final TextView labelView;

    public ItemTechnicalTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot order comes from the binding tags: 0 the root frame, 1 the item root, 2 the check
        // icon, 3 the label, so four slots are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.checkIcon = ((ImageView) bindings[2]);
        this.checkIcon.setTag(null);
        this.itemRoot = ((RelativeLayout) bindings[1]);
        // Unlike views found by id, the item root was found by its binding tag, so that tag is
        // cleared here.
        this.itemRoot.setTag(null);
        this.labelView = ((TextView) bindings[3]);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                // The value is cast to Skill, so passing any other type under id 5 throws
                // ClassCastException.
                setSkill((Skill) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSkill(Skill Skill) {
        this.skill = Skill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told after the field is stored, so they read the new
        // skill.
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
            // Taking and clearing the flags in one locked step keeps a concurrent setSkill from
            // being lost; its bit survives for the next pass.
            mDirtyFlags = 0;
        }

        java.lang.String name = null;

        Skill Skill = this.skill;

        int labelViewTextColor = 0;

        boolean check = false;

        boolean isSelected = false;

        Drawable labelViewDrawableRLabelViewDrawableSelectorDefaultItemRootAndroidDrawableMdGraywhite = null;

        boolean itemRootClickable = false;

        // Both the content bit and the full-refresh bit lead to the same full rebind of all views.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null skill leaves name null and isSelected and check false, so the item is
                // drawn unselected: text_black on selector_default, clickable, with bindCheck
                // given false.
                if (Skill != null) {
                    // read Skill.name
                    name = Skill.getName();
                    // read Skill.isSelected()
                    isSelected = Skill.isSelected();
                    // read Skill.check
                    check = Skill.isCheck();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read isSelected() ? @color/white : @color/text_black
                labelViewTextColor = isSelected ? getColorFromResource(getRoot(), R.color.white) : getColorFromResource(getRoot(), R.color.text_black);
                // read !isSelected()
                itemRootClickable = !isSelected;
                // read isSelected() ? @drawable/md_graywhite : @drawable/selector_default
                labelViewDrawableRLabelViewDrawableSelectorDefaultItemRootAndroidDrawableMdGraywhite = isSelected ?
                    getDrawableFromResource(getRoot(), R.drawable.md_graywhite) : getDrawableFromResource(getRoot(), R.drawable.selector_default);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.bindCheck(this.checkIcon, check);
            // The drawable and colour are resolved through the root view, so its context's
            // resources are used; example, a selected skill gives md_graywhite here and white on
            // the label.
            ViewBindingAdapter.setBackground(this.itemRoot, labelViewDrawableRLabelViewDrawableSelectorDefaultItemRootAndroidDrawableMdGraywhite);
            // Clickability is the inverse of selection: a selected item is made non-clickable, an
            // unselected one clickable.
            this.itemRoot.setClickable(itemRootClickable);
            TextViewBindingAdapter.setText(this.labelView, name);
            this.labelView.setTextColor(labelViewTextColor);
        }
    }

    public static ItemTechnicalTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root not tagged as item_technical_type, so the casts in the constructor only
        // meet the views they expect.
        if (!"layout/item_technical_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTechnicalTypeBinding(bindingComponent, view);
    }
}
