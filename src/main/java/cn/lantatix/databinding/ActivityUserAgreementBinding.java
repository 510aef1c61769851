/*
 * Binds the user agreement screen, a content text view under an included title bar, and feeds one
 * TitleBarViewModel to that title bar. A new model, or a change reported by it, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings clears the flags under the lock and, if bit
 * 0x1 or 0x2 was set, hands the model to the included binding. The content text is exposed to
 * callers and receives no bound value.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityUserAgreementBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes view_title_bar, whose binding is slot 1 of 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // The content text is found by id and placed at index 2, the slot the constructor casts to
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    public final TextView contentText;
    private TitleBarViewModel mTitleBar;

    /**
     * 0x1 flags a title bar change and 0x2 a full rebind; the constructor's invalidateAll turns
     * the all-ones start value into 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding mboundView1;
    private final LinearLayout mboundView0;

    public ActivityUserAgreementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[2];
        this.mboundView1 = (ViewTitleBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUserAgreementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws RuntimeException instead of being cast.
        if (!"layout/activity_user_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAgreementBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 still passes the 0x3 check in executeBindings, so the model is sent again
                // even though a pending 0x1 is overwritten.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the title bar counts here because this binding drives its execution.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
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
        // Puts the new model under observation as local field 0, so its notifications arrive at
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
        // Only fieldId 0 flags the title bar and returns true so a rebind is scheduled; other ids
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a change during the pass stays
            // for the next one.
            mDirtyFlags = 0;
        }
        TitleBarViewModel titleBar = mTitleBar;

        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setModel(titleBar);
        }
        // Runs each pass so the title bar's own pending changes are applied with this layout's.
        mboundView1.executePendingBindings();
    }
}
