/*
 * Binds a SkillAndWork pair to a row of two labels: the skill text, and the work content prefixed
 * with the bar string resource. setSkillAndWork stores the pair and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings, when either bit is set, reads both values, builds
 * the prefixed text and writes both labels.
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
import cn.lantatix.entity.SkillAndWork;

public class ItemTechnicianSkillBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views have binding tags, so none is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private SkillAndWork skillAndWork;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView skillView;
    private final TextView workView;

    public ItemTechnicianSkillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root layout, 1 the skill label, 2 the work label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.skillView = ((TextView) bindings[1]);
        this.skillView.setTag(null);
        this.workView = ((TextView) bindings[2]);
        this.workView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes both labels even with no pair set.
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
                // Any object passed under id 5 that is not a SkillAndWork fails the cast with
                // ClassCastException.
                setSkillAndWork((SkillAndWork) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSkillAndWork(SkillAndWork SkillAndWork) {
        this.skillAndWork = SkillAndWork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 5 matches the id accepted by setVariable.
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
            // Zeroing inside the same lock as the copy keeps a concurrent setter's bit for the
            // following pass.
            mDirtyFlags = 0;
        }

        java.lang.String skill = null;
        java.lang.String workContent = null;

        String workContentRootGetResourcesGetString = null;

        SkillAndWork SkillAndWork = this.skillAndWork;

        // Bit 0x1 (new pair) or 0x2 (full refresh) triggers the same reread.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null pair leaves both skill and workContent null; the skill label is then
                // cleared.
                if (SkillAndWork != null) {
                    // read SkillAndWork.skill
                    skill = SkillAndWork.getSkill();
                    // read SkillAndWork.workContent
                    workContent = SkillAndWork.getWorkContent();
                }

                // read @string/bar + workContent
                workContentRootGetResourcesGetString = getRoot().getResources().getString(R.string.bar) + workContent;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The skill text is shown as is, with no prefix.
            TextViewBindingAdapter.setText(this.skillView, skill);
            // The bar string is read from the root view's resources on each pass; Java
            // concatenation renders a null workContent as the four letters null, so with no pair
            // set this label reads the bar string followed by null.
            TextViewBindingAdapter.setText(this.workView, workContentRootGetResourcesGetString);
        }
    }

    public static ItemTechnicianSkillBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_technician_skill tag.
        if (!"layout/item_technician_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTechnicianSkillBinding(bindingComponent, view);
    }
}
