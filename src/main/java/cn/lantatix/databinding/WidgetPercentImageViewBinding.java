/*
 * Holds the view references of the percent-image widget layout (the root, a shadow view and a
 * percent text), with no variables and no binding expressions. The dirty-flag methods still run
 * the usual cycle, but executeBindings only clears the flags, so callers set the views directly.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;

public class WidgetPercentImageViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both child views are found by id, at indexes 1 and 2. Only the root carries a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_shadow, 1);
        sViewsWithIds.put(R.id.tv_percent, 2);
    }

    // views
    public final TextView percentText;
    public final View shadowView;
    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public WidgetPercentImageViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.percentText = (TextView) bindings[2];
        this.shadowView = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static WidgetPercentImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/widget_percent_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetPercentImageViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a pending pass, and hasPendingBindings reports it until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
