/*
 * Binds the edit-offer layout: a root LinearLayout, an included title bar and a RecyclerView,
 * where only the title bar gets data from this class. The single TitleBarViewModel is kept in
 * model and observed in slot 0, and changes to it set bit 0 and request a rebind. executeBindings
 * clears the bits, sends the model to the title bar when bit 0 or bit 1 was set, and always runs
 * the title bar's own pending bindings.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityEditOfferBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ViewTitleBarBinding includedTitleBar;
    private TitleBarViewModel model;
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RecyclerView rvContent;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and placed at bindings index 2; it is exposed as
        // rvContent and bound to nothing here.
        sViewsWithIds.put(R.id.rv_content, 2);
    }

    public ActivityEditOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // mapBindings fills three slots from the include and id tables above: the root, the title
        // bar and the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedTitleBar = (ViewTitleBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvContent = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits take priority; only a fully clean binding defers to the title
        // bar's answer.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                setModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(TitleBarViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are swapped for zero under the lock, so a change during the pass sets bits
            // that the next pass sees.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarViewModel model2 = this.model;
        // Mask 3 (bits 0 and 1) passes for flags of 1 after setModel and flags of 2 after
        // invalidateAll.
        if ((3 & dirtyFlags) != 0) {
            this.includedTitleBar.setModel(model2);
        }
        this.includedTitleBar.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Propagates the invalidation so that the included title bar also redraws fully on its
        // next pass.
        this.includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((TitleBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    public static ActivityEditOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_edit_offer_0".equals(view.getTag())) {
            return new ActivityEditOfferBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeModel(TitleBarViewModel Model, int fieldId) {
        // Field id 0 marks the model dirty and returns true; other field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
