/*
 * Binds the technical-type selection screen, an option list and a next button below an included
 * title bar, and passes one TitleBarViewModel on to that title bar. A new or changed model flips a
 * bit in mDirtyFlags and a rebind is requested. executeBindings reads and zeroes the flags while
 * holding the lock, then updates the included binding's model if bit 0x1 or 0x2 was set. The list
 * and the button are exposed as fields but receive no bound values.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityTechnicalTypeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include of view_title_bar lives in the root at index 0; its binding takes index 1 of
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // The option list lands at index 2 and the next button at index 3, the slots the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_option, 2);
        sViewsWithIds.put(R.id.tv_next, 3);
    }
    public final TextView nextButton;
    public final RecyclerView recyclerView;
    private TitleBarViewModel mTitleBar;

    /**
     * 0x1 is a title bar change and 0x2 a full rebind; invalidateAll in the constructor replaces
     * the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding mboundView1;
    private final LinearLayout mboundView0;

    public ActivityTechnicalTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (ViewTitleBarBinding) bindings[1];
        this.nextButton = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTechnicalTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with RuntimeException before any cast is
        // attempted.
        if (!"layout/activity_technical_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTechnicalTypeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still matches the 0x3 mask, so the title bar model is delivered
                // again on the next pass.
                mDirtyFlags = 0x2L;
        }
        // Separate flags in the included binding mean it has to be invalidated explicitly.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Since this binding executes the title bar's bindings, pending work there counts as
        // pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 21 is the only variable this layout takes; all other ids return false and leave
            // state alone.
            case 21 :
                setTitleBar((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setTitleBar(TitleBarViewModel TitleBar) {
        // Makes the new model local field 0 so that its property changes are delivered to
        // onFieldChange.
        updateRegistration(0, TitleBar);
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarViewModel object, int fieldId) {
        // fieldId 0 flags the title bar and returns true so a rebind is scheduled; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps any change made during
            // the pass for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel titleBar = mTitleBar;

        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setModel(titleBar);
        }
        // Flushes the title bar's own pending bindings on every pass, whether or not this layout
        // changed.
        mboundView1.executePendingBindings();
    }
}
