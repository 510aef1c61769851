/*
 * Holds the views of a suggestion item: a root frame and a RelativeLayout located by id and
 * exposed to callers. It binds no data; variable id 5 is accepted but dropped, and executeBindings
 * only clears the dirty flags, so hasPendingBindings turns false after the first pass.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.lantatix.R;

public class ItemTechnicalSuggestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public final RelativeLayout levelRoot;

    static {
        // rl_level has no binding tag, so it is found by id and put in slot 1; the tagged root
        // frame takes slot 0.
        sViewsWithIds.put(R.id.rl_level, 1);
    }

    public ItemTechnicalSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots cover indexes 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.levelRoot = ((RelativeLayout) bindings[1]);
        setRootTag(root);
        // Flags move from -1 to 0x2 here, so hasPendingBindings reports true until executeBindings
        // has run once.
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
            // declared by the layout but not bound to any view
            case 5 :
                // Returning true tells the caller the id is known to this layout even though the
                // value is not stored.
                break;
            default:
                // Unknown ids return false and leave the binding unchanged.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views; clearing the flags is the only effect, and it is
            // what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ItemTechnicalSuggestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout throws
        // instead of being cast to the wrong views.
        if (!"layout/item_technical_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTechnicalSuggestionBinding(bindingComponent, view);
    }
}
