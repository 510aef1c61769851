/*
 * Binds the filter screen: a linear layout root with an included title bar and twelve views
 * exposed for the caller, among them two recycler views, min and max edit texts, and text views
 * for address, change, unit, both times and apply. None of these views is bound to an expression.
 * The only bound state is the title-bar view model: setting it or a field-0 change sets bit 0, and
 * each pass hands it to the title bar with setModel, then flushes that binding.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class FilterBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 root, 1 title bar include hosted by the root, and 2 to 13 the
        // id-bearing views in the order put below, e.g. tv_apply in 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_area, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.rv_type, 4);
        sViewsWithIds.put(R.id.lly_works, 5);
        sViewsWithIds.put(R.id.rv_works, 6);
        sViewsWithIds.put(R.id.tv_change, 7);
        sViewsWithIds.put(R.id.et_min, 8);
        sViewsWithIds.put(R.id.et_max, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.tv_begin_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.tv_apply, 13);
    }
    // views
    public final android.widget.EditText etMax;
    public final android.widget.EditText etMin;
    public final android.widget.LinearLayout llyArea;
    public final android.widget.LinearLayout llyWorks;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvType;
    public final android.support.v7.widget.RecyclerView rvWorks;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvApply;
    public final android.widget.TextView tvBeginTime;
    public final android.widget.TextView tvChange;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvUnit;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel viewModel;

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local id, 0, belongs to the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etMax = (android.widget.EditText) bindings[9];
        this.etMin = (android.widget.EditText) bindings[8];
        this.llyArea = (android.widget.LinearLayout) bindings[2];
        this.llyWorks = (android.widget.LinearLayout) bindings[5];
        this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag marks root with this
        // binding.
        this.rootLayout.setTag(null);
        this.rvType = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvWorks = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvApply = (android.widget.TextView) bindings[13];
        this.tvBeginTime = (android.widget.TextView) bindings[11];
        this.tvChange = (android.widget.TextView) bindings[7];
        this.tvEndTime = (android.widget.TextView) bindings[12];
        this.tvUnit = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static FilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also lands in the exception, since equals is called on the literal.
        if (!"layout/activity_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment wipes the all-ones start value, leaving 0x2; invalidating the title
                // bar as well means both bindings redo their views on the next pass.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 21 is the id setViewModel reports through notifyPropertyChanged; unknown ids return
            // false.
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
        // Re-registers observation slot 0 on the new model, so later change callbacks come from
        // it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: after construction this turns 0x2 into 0x3.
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
            // Only field id 0 marks the model dirty; other fields return false.
            case 0: {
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
            dirtyFlags = mDirtyFlags;
            // Clearing in the same lock keeps bits set during this pass for the following pass.
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;

        // Bits 0 and 1 are tested: 0x1 from the setter or 0x2 from invalidateAll, and either one
        // triggers setModel.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Unconditional flush, so the title bar's own changes apply even without setModel.
        titleBar.executePendingBindings();
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
