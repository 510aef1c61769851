/*
 * Gives typed access to the resume header's name and gender text views, found by id inside a
 * LinearLayout root. No variables or expressions exist, so the dirty flag only signals that a pass
 * is owed, and executeBindings clears it without touching any view.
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
 * Binds item_resume_header: name and gender lines, set by the adapter.
 */
public class ResumeHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tv_name goes to slot 1 and tv_gender to slot 2; with the root in slot 0, mapBindings
        // needs 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_gender, 2);
    }

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvGender;
    public final android.widget.TextView tvName;
    // 0x1L: everything invalidated
    private long mDirtyFlags = -1;

    public ResumeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then associates the view with
        // this binding.
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvGender = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Ensures hasPendingBindings is true until the first executeBindings pass.
        invalidateAll();
    }

    public static ResumeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ResumeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ResumeHeaderBinding>inflate(inflater, R.layout.item_resume_header, root, attachToRoot, bindingComponent);
    }

    public static ResumeHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for item_resume_header passes; a null or different tag throws.
        if (!"layout/item_resume_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResumeHeaderBinding(bindingComponent, view);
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
            // No variable ids are known here, so each one is refused with false.
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock ends the pending state; no views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
