/*
 * Binds the edit-introduction layout: an included title bar, a content EditText and a count
 * TextView, of which only the title bar takes data. setModel observes a TitleBarViewModel in slot
 * 0 and sets bit 0, and a field change with id 0 on that model does the same. executeBindings
 * swaps the flags for zero under the lock and forwards the model to the title bar when bit 0 or
 * bit 1 was set.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityEditIntroductionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    private final ViewTitleBarBinding includedTitleBar;
    private TitleBarViewModel model;
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tvCount;

    static {
        // Index 1 of the four bindings is the view_title_bar include; the root sits at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        // The count TextView lands at index 3 and gets no text from this class.
        sViewsWithIds.put(R.id.tv_count, 3);
    }

    public ActivityEditIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[2];
        this.includedTitleBar = (ViewTitleBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Rebinds the slot-0 observer to this model so that its notifications come back through
        // onFieldChange.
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
            // Copying and then zeroing the flags inside one lock means a setModel during the pass
            // leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarViewModel model2 = this.model;
        // 3 is bit 0 plus bit 1, so flags of 1 from setModel and flags of 2 from invalidateAll
        // both reach the title bar.
        if ((3 & dirtyFlags) != 0) {
            this.includedTitleBar.setModel(model2);
        }
        this.includedTitleBar.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed, since bit 1 alone already makes the next pass
            // forward everything.
            this.mDirtyFlags = 2;
        }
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

    public static ActivityEditIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not tagged with this layout's string, so a binding is never built on
        // the wrong view.
        if ("layout/activity_edit_introduction_0".equals(view.getTag())) {
            return new ActivityEditIntroductionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeModel(TitleBarViewModel Model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
