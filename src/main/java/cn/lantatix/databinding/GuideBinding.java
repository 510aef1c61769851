/*
 * Connects the guide screen's inflated view tree to typed fields. Construction walks the tree once
 * with mapBindings, stores the root, banner and action text view, and links the root back to this
 * binding. The layout declares no variables or expressions, so the dirty-flag cycle updates no
 * views: invalidateAll sets the flag and executeBindings clears it, which only keeps
 * hasPendingBindings accurate.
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
 * Binds activity_guide: the guide picture banner and the start button; no variables.
 */
public class GuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so ids
        // start at 1, and the count of 3 passed below must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_action, 2);
    }

    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvAction;
    // 0x1L: everything invalidated
    private long mDirtyFlags = -1;

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so the tag no longer
        // marks the view; setRootTag then ties the view to this binding.
        this.rootLayout.setTag(null);
        this.banner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1];
        this.tvAction = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Replaces the starting value of -1 with the single full flag, so hasPendingBindings
        // reports true until the first pass runs.
        invalidateAll();
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    public static GuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag, such as the root of another layout, fails here;
        // a null tag appears as "null" in the message.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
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
        // Reading and clearing under the lock keeps any flag set afterwards, even by another
        // thread, for the next pass. With no bound views, nothing else happens.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
