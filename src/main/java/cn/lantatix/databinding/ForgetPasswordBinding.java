/*
 * Binds the password recovery screen: a linear layout root with an included title bar, edit texts
 * etPhone and etIdentify, image view ivIdentify and text view tvNext, the last four exposed to
 * callers. The title-bar view model is the only bound variable. Setting it or a field-0 change
 * sets bit 0, and each pass gives it to the title bar through setModel and then flushes that
 * binding.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class ForgetPasswordBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root hosting the include, 1 title bar, 2 etPhone, 3 etIdentify, 4
        // ivIdentify, 5 tvNext.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_identify, 3);
        sViewsWithIds.put(R.id.iv_identify, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }
    // views
    public final android.widget.EditText etIdentify;
    public final android.widget.EditText etPhone;
    public final android.widget.ImageView ivIdentify;
    private final android.widget.LinearLayout rootLayout;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvNext;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel viewModel;

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local id, 0, used by the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etIdentify = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.ivIdentify = (android.widget.ImageView) bindings[4];
        this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping; setRootTag then ties root to this binding.
        this.rootLayout.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or foreign tags throw; calling equals on the literal avoids a NullPointerException.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x2 and also invalidates the title bar, so the
                // constructor's call schedules a first pass for both.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts title bar work still queued.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id is refused with false.
            case 21 :
                setViewModel((cn.lantatix.ui.widget.TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.lantatix.ui.widget.TitleBarViewModel ViewModel) {
        // Observation slot 0 now follows the new model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onViewModelChange((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(cn.lantatix.ui.widget.TitleBarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 alone dirties the model.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so changes made mid-pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;

        // Example: the mask is 0x3 after construction followed by setViewModel; 0x3 & 0x3 is
        // nonzero, so setModel runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Flushes the title bar every pass, including when setModel is skipped.
        titleBar.executePendingBindings();
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
