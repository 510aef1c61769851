/*
 * Binds the confirmation screen to a ConfirmInfo, whose skill, work content and salary strings
 * fill three text views, and to a TitleBarViewModel passed to the included title bar binding.
 * Dirty bits are 1 view model, 2 title bar, 4 confirm info and 8 full refresh. Setters and the
 * observed model's notifications set bits and request a rebind. executeBindings takes and clears
 * them, reads ConfirmInfo only when mask 12 hits, and always flushes the title bar afterwards. The
 * superclass is told there are two observable local fields; onFieldChange sends field 0 to the
 * view model handler and field 1 to the title bar handler.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityConfirmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flBottom;
    /**
     * Starts at all ones until invalidateAll in the constructor sets it to bit 8.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rlRoot;
    private final LinearLayout llRoot;
    public final RelativeLayout rlDate;
    public final RelativeLayout rlSalary;
    public final RelativeLayout rlSkill;
    public final RelativeLayout rlWorkContent;
    /**
     * Public, so callers can reach the included title bar binding directly.
     */
    public final ViewTitleBarBinding titleBar;
    public final TextView tvDate;
    public final TextView tvWorkContent;
    public final TextView tvNext;
    public final TextView tvSalary;
    public final TextView tvSkill;
    private ConfirmInfo mConfirmInfo;
    private TitleBarViewModel mViewModel;

    static {
        // Thirteen slots: root layout 0, inner layout 1, three bound texts 2 to 4, title bar
        // binding 5, and id-only views 6 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{5}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_skill, 6);
        sViewsWithIds.put(R.id.rl_work_content, 7);
        sViewsWithIds.put(R.id.rl_salary, 8);
        sViewsWithIds.put(R.id.rl_date, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.fl_bottom, 11);
        sViewsWithIds.put(R.id.tv_next, 12);
    }

    public ActivityConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Every index below must agree with the static tables and with the tags in the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flBottom = ((FrameLayout) bindings[11]);
        this.rlRoot = ((RelativeLayout) bindings[0]);
        this.rlRoot.setTag(null);
        this.llRoot = ((LinearLayout) bindings[1]);
        this.llRoot.setTag(null);
        this.rlDate = ((RelativeLayout) bindings[9]);
        this.rlSalary = ((RelativeLayout) bindings[8]);
        this.rlSkill = ((RelativeLayout) bindings[6]);
        this.rlWorkContent = ((RelativeLayout) bindings[7]);
        this.titleBar = ((ViewTitleBarBinding) bindings[5]);
        this.tvDate = ((TextView) bindings[10]);
        this.tvWorkContent = ((TextView) bindings[3]);
        this.tvWorkContent.setTag(null);
        this.tvNext = ((TextView) bindings[12]);
        this.tvSalary = ((TextView) bindings[4]);
        this.tvSalary.setTag(null);
        this.tvSkill = ((TextView) bindings[2]);
        this.tvSkill.setTag(null);
        // setRootTag links the root to this binding; invalidateAll comes after titleBar is set
        // because it calls into it.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root view's tag names this layout.
        if (!"layout/activity_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityConfirmBinding(bindingComponent, view);
        }
    }

    /**
     * Handles changes reported for local field 1; a notification whose field id is 0 sets bit 2,
     * and other ids change nothing.
     */
    private boolean onTitleBarChanged(ViewTitleBarBinding titleBar, int localFieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Handles changes from the view model registered at local field 0; field id 0 sets bit 1.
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

    /**
     * Bit 4 refreshes the three ConfirmInfo texts; a null ConfirmInfo sends null to each of them.
     * Property id 5 is the same id that setVariable maps here.
     */
    public void setConfirmInfo(ConfirmInfo confirmInfo) {
        this.mConfirmInfo = confirmInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        // Moves the local field 0 listener to the new model, so only that model can mark bit 1.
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
        // Taking and zeroing the bits under the lock lets setters running during the pass queue
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConfirmInfo confirmInfo = this.mConfirmInfo;
        String confirmInfoSalary = null;
        String confirmInfoSkill = null;
        String confirmInfoWorkContent = null;
        TitleBarViewModel viewModel = this.mViewModel;
        // Mask 12 is confirm info (4) or full refresh (8). For example, after setConfirmInfo alone
        // the flags are 4: 4 & 12 is non-zero, so the getters run, while 4 & 9 is zero, so the
        // title bar model is left alone.
        if ((dirtyFlags & 12L) != 0) {
            if (confirmInfo != null) {
                confirmInfoSalary = confirmInfo.getSalary();
                confirmInfoSkill = confirmInfo.getSkill();
                confirmInfoWorkContent = confirmInfo.getWorkContent();
            }
        }
        // Mask 9 is view model (1) or full refresh (8).
        if ((dirtyFlags & 9L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.tvWorkContent, confirmInfoWorkContent);
            TextViewBindingAdapter.setText(this.tvSalary, confirmInfoSalary);
            TextViewBindingAdapter.setText(this.tvSkill, confirmInfoSkill);
        }
        // Runs on every pass, so changes inside the title bar are applied together with this one.
        this.titleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or the title bar itself has work.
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
            // Assigned rather than ORed, since bit 8 falls in every mask used by executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field slot; slots without a handler return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TitleBarViewModel)object, fieldId);
            case 1:
                return onTitleBarChanged((ViewTitleBarBinding)object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 21 are handled; a value of the wrong type throws ClassCastException, and other
        // ids return false.
        switch (variableId) {
            case 5:
                this.setConfirmInfo((ConfirmInfo) variable);
                return true;
            case 21:
                this.setViewModel((TitleBarViewModel) variable);
                return true;
        }
        return false;
    }
}
