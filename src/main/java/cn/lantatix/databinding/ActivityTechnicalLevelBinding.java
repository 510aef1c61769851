/*
 * Binds the technical-level screen, a list plus an apply button under an included title bar, and
 * routes a single TitleBarViewModel into that title bar. Setting or changing the model raises a
 * bit in mDirtyFlags and asks for a rebind. executeBindings swaps the flags to zero under the lock
 * and hands the model to the included binding when bit 0x1 or 0x2 was raised. The list and button
 * are only exposed to callers; no bound expression writes to them.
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

public class ActivityTechnicalLevelBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes view_title_bar, bound at index 1 of the 4 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // The list goes to index 2 and the button to index 3, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_level, 2);
        sViewsWithIds.put(R.id.tv_apply, 3);
    }
    public final TextView applyButton;
    public final RecyclerView recyclerView;
    private TitleBarViewModel mTitleBar;

    /**
     * 0x1 marks a title bar change and 0x2 a full rebind; the constructor's invalidateAll
     * overwrites the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding mboundView1;
    private final LinearLayout mboundView0;

    public ActivityTechnicalLevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (ViewTitleBarBinding) bindings[1];
        this.applyButton = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTechnicalLevelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched root tag throws RuntimeException, so the casts below only ever run on a
        // view inflated from this layout.
        if (!"layout/activity_technical_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTechnicalLevelBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Even without 0x1, the 0x2 bit satisfies the 0x3 test in executeBindings, so the
                // title bar model is re-sent.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps separate flags and must be invalidated on its own.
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
        // The included title bar is executed from here, so its pending state is reported as this
        // binding's too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 21 is recognised; other ids return false without touching state.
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
        // Watches the new model as local field 0 so its change notifications reach onFieldChange.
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
        // A notification with fieldId 0 flags the title bar and returns true so a rebind follows;
        // other field ids are ignored.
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
            // The snapshot and reset happen under one lock, so a change that lands mid-pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel titleBar = mTitleBar;

        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setModel(titleBar);
        }
        // Called on every pass so that changes pending inside the title bar are flushed as well.
        mboundView1.executePendingBindings();
    }
}
