/*
 * Binds the add-position screen: it finds the screen's views and the included title bar, sets the
 * number picker's range, and passes a TitleBarViewModel on to the title bar binding. Each setter
 * or observed change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and does only the work they select. The title bar binding
 * is held here, and invalidation, pending checks and execution are all passed on to it.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

/**
 * requestRebind in ViewDataBinding schedules executeBindings rather than running it at once, so
 * several setter calls before the next pass merge into one pass.
 */
public class ActivityAddPositionBinding extends ViewDataBinding {

    /**
     * Twenty binding slots in all. The include hangs off the root view in slot 0 and is placed in
     * slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Maps view ids to slots 4 to 19, so mapBindings can find views that carry no binding tag of
     * their own.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        INCLUDES.setIncludes(0, new String[] {"view_title_bar"}, new int[] {3}, new int[] {R.layout.view_title_bar});
        VIEW_IDS.put(R.id.rl_skill, 4);
        VIEW_IDS.put(R.id.tv_skill, 5);
        VIEW_IDS.put(R.id.rl_work_content, 6);
        VIEW_IDS.put(R.id.tv_workContent, 7);
        VIEW_IDS.put(R.id.rl_salary, 8);
        VIEW_IDS.put(R.id.tv_salary, 9);
        VIEW_IDS.put(R.id.rl_priority, 10);
        VIEW_IDS.put(R.id.tv_priority_title, 11);
        VIEW_IDS.put(R.id.iv_priority, 12);
        VIEW_IDS.put(R.id.tv_priority, 13);
        VIEW_IDS.put(R.id.rl_remark, 14);
        VIEW_IDS.put(R.id.tv_remark_title, 15);
        VIEW_IDS.put(R.id.iv_remark, 16);
        VIEW_IDS.put(R.id.tv_remark, 17);
        VIEW_IDS.put(R.id.fl_bottom, 18);
        VIEW_IDS.put(R.id.tv_next, 19);
    }
    // views
    public final android.widget.FrameLayout flBottom;
    public final android.widget.ImageView ivPriority;
    public final android.widget.ImageView ivRemark;
    private final android.widget.RelativeLayout rlTitleBar;
    private final android.widget.LinearLayout llRoot;
    public final cn.lantatix.ui.widget.NumberPicker numberPicker;
    public final android.widget.RelativeLayout rlPriority;
    public final android.widget.RelativeLayout rlRemark;
    public final android.widget.RelativeLayout rlSalary;
    public final android.widget.RelativeLayout rlSkill;
    public final android.widget.RelativeLayout rlWorkContent;
    public final ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvPriority;
    public final android.widget.TextView tvPriorityTitle;
    public final android.widget.TextView tvRemark;
    public final android.widget.TextView tvRemarkTitle;
    public final android.widget.TextView tvSalary;
    public final android.widget.TextView tvSkill;
    public final android.widget.TextView tvWorkContent;
    // variables
    private TitleBarViewModel pickerViewModel;

    public ActivityAddPositionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: 0 for pickerViewModel and 1 for titleBar, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS);
        this.flBottom = (android.widget.FrameLayout) bindings[18];
        this.ivPriority = (android.widget.ImageView) bindings[12];
        this.ivRemark = (android.widget.ImageView) bindings[16];
        this.rlTitleBar = (android.widget.RelativeLayout) bindings[0];
        // Views found through binding tags get the tag cleared once they are stored, which also
        // applies to llRoot and numberPicker below.
        this.rlTitleBar.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.numberPicker = (cn.lantatix.ui.widget.NumberPicker) bindings[2];
        this.numberPicker.setTag(null);
        this.rlPriority = (android.widget.RelativeLayout) bindings[10];
        this.rlRemark = (android.widget.RelativeLayout) bindings[14];
        this.rlSalary = (android.widget.RelativeLayout) bindings[8];
        this.rlSkill = (android.widget.RelativeLayout) bindings[4];
        this.rlWorkContent = (android.widget.RelativeLayout) bindings[6];
        // titleBar must be assigned before invalidateAll runs at the end of this constructor,
        // because invalidateAll calls titleBar.invalidateAll.
        this.titleBar = (ViewTitleBarBinding) bindings[3];
        this.tvNext = (android.widget.TextView) bindings[19];
        this.tvPriority = (android.widget.TextView) bindings[13];
        this.tvPriorityTitle = (android.widget.TextView) bindings[11];
        this.tvRemark = (android.widget.TextView) bindings[17];
        this.tvRemarkTitle = (android.widget.TextView) bindings[15];
        this.tvSalary = (android.widget.TextView) bindings[9];
        this.tvSkill = (android.widget.TextView) bindings[5];
        this.tvWorkContent = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAddPositionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // before the constructor is reached.
        if (!"layout/activity_add_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPositionBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone gives a full rebind, because executeBindings tests 0x4 for the picker
                // range and 0x5 for the model, so both branches run.
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated as well, so the next pass redraws it completely
        // too.
        titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 21 is handled. Any other id returns false, which tells the caller this
            // layout has no such variable.
            case 21 :
                setPickerViewModel((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPickerViewModel(TitleBarViewModel pickerViewModel) {
        // Registering in slot 0 moves observation from the old model to the new one. Property
        // changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, pickerViewModel);
        this.pickerViewModel = pickerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the constructor's count of 2 and the slot used by
        // updateRegistration in setPickerViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangePickerViewModel((TitleBarViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(ViewTitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the title bar dirty. Any other field id returns false and
            // triggers no rebind.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePickerViewModel(TitleBarViewModel pickerViewModel, int fieldId) {
        switch (fieldId) {
            // A field-0 change from the view model sets the same bit as a new model, so the next
            // pass hands the model to titleBar again.
            case 0 : {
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
            // Copying and zeroing the flags under the lock means bits set by setters during this
            // pass are kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel pickerViewModel = this.pickerViewModel;

        if ((dirtyFlags & 0x4L) != 0) {

            // The picker range is fixed at 1 to 999 and is applied again only on a full
            // invalidation.
            this.numberPicker.setMaxNum(999);
            this.numberPicker.setMinNum(1);
        }
        // 0x5 matches bit 0x1 (new or changed model) or bit 0x4 (full invalidation). For example,
        // flags 0x1 and flags 0x4 both pass, while flags 0x2 alone does not.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBar.setModel(pickerViewModel);
        }
        // Runs on every pass, so the title bar's own pending bindings are applied in the same
        // frame as this screen's.
        this.titleBar.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pickerViewModel
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
