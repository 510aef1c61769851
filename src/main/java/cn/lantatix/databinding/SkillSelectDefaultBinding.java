/*
 * Binds the add-skill row: a root LinearLayout holding a type TextView, with no data variables. A
 * view is inflated through DataBindingUtil with this layout, or checked by bind. The constructor
 * then maps the views, stores the binding on the root and marks itself dirty. A rebind only resets
 * the dirty flags, because no view text here comes from a variable.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.lantatix.R;

/**
 * Binds item_skill_select_default: the add-skill row.
 */
public class SkillSelectDefaultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_type has an id, so mapBindings finds it by that id and puts it at index 1.
        sViewsWithIds.put(R.id.tv_type, 1);
    }

    public final android.widget.LinearLayout llyRoot;
    public final android.widget.TextView tvType;
    // 0x1L: everything invalidated
    private long mDirtyFlags = -1;

    public SkillSelectDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 of the two-element result is the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llyRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so a second bind on the same view
        // fails the tag check.
        this.llyRoot.setTag(null);
        this.tvType = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static SkillSelectDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillSelectDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SkillSelectDefaultBinding>inflate(inflater, R.layout.item_skill_select_default, root, attachToRoot, bindingComponent);
    }

    public static SkillSelectDefaultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag is accepted, so a view from another
        // layout is rejected.
        if (!"layout/item_skill_select_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillSelectDefaultBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting the flags happen under the same lock that invalidateAll writes
        // with, so a request made meanwhile is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
