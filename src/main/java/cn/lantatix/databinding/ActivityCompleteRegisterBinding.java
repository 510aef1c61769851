/*
 * Binds the complete-registration screen, whose only bound data is a TitleBarViewModel passed to
 * an included title bar binding; the remaining views are public fields that the screen's code
 * drives directly. Dirty bits are 1 for the view model and 2 for a full refresh, so mask 3 covers
 * both. setViewModel and notifications from the observed model set bit 1 and request a rebind.
 * executeBindings then clears the bits, pushes the model into the title bar and flushes the title
 * bar's own bindings.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityCompleteRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView ivHeader;
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final RadioGroup rgGender;
    public final RecyclerView rvType;
    public final TextView tvRegister;
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with bit 2.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding titleBar;
    private final LinearLayout llRoot;
    private TitleBarViewModel mViewModel;

    static {
        // Eight slots: root at 0, the included title bar binding at 1, and the id-only views at 2
        // through 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.rv_type, 3);
        sViewsWithIds.put(R.id.rg_gender, 4);
        sViewsWithIds.put(R.id.rb_male, 5);
        sViewsWithIds.put(R.id.rb_female, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
    }

    public ActivityCompleteRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot indices used below must match the static tables; only the root has its tag cleared,
        // since no other view has bound expressions.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHeader = ((CircleImageView) bindings[2]);
        this.titleBar = ((ViewTitleBarBinding) bindings[1]);
        this.llRoot = ((LinearLayout) bindings[0]);
        this.llRoot.setTag(null);
        this.rbFemale = ((RadioButton) bindings[6]);
        this.rbMale = ((RadioButton) bindings[5]);
        this.rgGender = ((RadioGroup) bindings[4]);
        this.rvType = ((RecyclerView) bindings[3]);
        this.tvRegister = ((TextView) bindings[7]);
        setRootTag(root);
        // Called after titleBar is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    public static ActivityCompleteRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_complete_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCompleteRegisterBinding(bindingComponent, view);
        }
    }

    /**
     * Only field id 0 marks the view model dirty; other ids leave the flags unchanged and return
     * false.
     */
    private boolean onViewModelChanged(TitleBarViewModel viewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        // Replaces the listener on any previous model, so an old model can no longer mark this
        // binding dirty.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass wait for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleBarViewModel viewModel = this.mViewModel;
        // True after setViewModel or a model notification (bit 1) and after invalidateAll (bit 2).
        if ((dirtyFlags & 3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Always flushed, even when no bit here was set.
        this.titleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because mask 3 already includes it.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                this.setViewModel((TitleBarViewModel) variable);
                return true;
        }
        // Any id other than 21 is not a variable of this layout, so false is returned.
        return false;
    }
}
