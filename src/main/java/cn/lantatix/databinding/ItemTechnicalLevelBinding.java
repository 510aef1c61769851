/*
 * Binds one WorkContent item to a frame holding a check icon and a name label, and exposes a
 * RelativeLayout found by id. setContent, or setVariable with id 5, stores the item, sets dirty
 * bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes
 * and clears the flags under the lock, reads the item's name and check state, and pushes both to
 * the views when either bit is set.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.util.ImageBindings;

public class ItemTechnicalLevelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rl_level carries no binding tag, so it is looked up by id and placed in slot 3 of the
     * bindings array; slots 0 to 2 are filled from the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private WorkContent content;
    /**
     * Starts at -1 so every bit reads as set until invalidateAll in the constructor replaces it
     * with 0x2; bit 0x1 marks a new content object, 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ImageView iconView;
    private final TextView nameView;
    public final RelativeLayout levelRoot;

    static {
        sViewsWithIds.put(R.id.rl_level, 3);
    }

    public ItemTechnicalLevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the highest index used below, 3, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.iconView = ((ImageView) bindings[1]);
        this.iconView.setTag(null);
        this.nameView = ((TextView) bindings[2]);
        this.nameView.setTag(null);
        // levelRoot keeps its tag because it was located by id rather than by a binding tag.
        this.levelRoot = ((RelativeLayout) bindings[3]);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is harmless here because executeBindings treats
                // bits 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
                setContent((WorkContent) variable);
                break;
            default:
                // Any id other than 5 is refused with false so the caller learns the variable does
                // not belong to this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(WorkContent Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setContent that lands during the bind sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String name = null;

        boolean check = false;

        WorkContent Content = this.content;

        // Example: after setContent the flags are 0x1, and 0x1 & 0x3 is nonzero, so the item is
        // read; after invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no item set, name stays null and check stays false, so the label is cleared
                // and bindCheck receives false.
                if (Content != null) {
                    // read Content.name
                    name = Content.getName();
                    // read Content.check
                    check = Content.isCheck();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.bindCheck(this.iconView, check);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    public static ItemTechnicalLevelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_technical_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTechnicalLevelBinding(bindingComponent, view);
    }
}
