/*
 * Binds the evaluation screen: a linear layout root with an included title bar, four rating bars,
 * a remark edit text and an evaluate text view, the last six exposed for the caller to read and
 * wire up. Only the title-bar view model is bound: assigning it or a field-0 change sets bit 0,
 * and each pass passes it to the title bar with setModel and then flushes that binding. The
 * constructor's invalidateAll makes sure the first pass pushes the model.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class EvaluateBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 title bar include, 2 rating_rational, 3 rating_instruction, 4
        // rating_payment, 5 rating_teamwork, 6 remark field, 7 evaluate text.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_rational, 2);
        sViewsWithIds.put(R.id.rating_instruction, 3);
        sViewsWithIds.put(R.id.rating_payment, 4);
        sViewsWithIds.put(R.id.rating_teamwork, 5);
        sViewsWithIds.put(R.id.et_remark, 6);
        sViewsWithIds.put(R.id.tv_evaluate, 7);
    }
    // views
    public final android.widget.EditText etRemark;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RatingBar ratingInstruction;
    public final android.widget.RatingBar ratingPayment;
    public final android.widget.RatingBar ratingRational;
    public final android.widget.RatingBar ratingTeamwork;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvEvaluate;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel viewModel;

    public EvaluateBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local id, 0, held by the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etRemark = (android.widget.EditText) bindings[6];
        this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is dropped after mapping; setRootTag then marks root with this
        // binding.
        this.rootLayout.setTag(null);
        this.ratingInstruction = (android.widget.RatingBar) bindings[3];
        this.ratingPayment = (android.widget.RatingBar) bindings[4];
        this.ratingRational = (android.widget.RatingBar) bindings[2];
        this.ratingTeamwork = (android.widget.RatingBar) bindings[5];
        this.tvEvaluate = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static EvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal makes a null tag throw this exception, naming null, rather
        // than NullPointerException.
        if (!"layout/activity_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluateBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to exactly 0x2 and invalidates the title bar too, so both
                // bindings rebind on the next pass even if nothing was ever set.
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
        // Returns true when only the title bar still has work queued.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
        // Switches observation slot 0 to the new model so its field changes reach onFieldChange.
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
            // Clearing inside the same lock lets a change that lands during this pass set bits for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;

        // Example: 0x2 after invalidateAll, 0x1 after setViewModel or 0x3 for both all pass this
        // test, so setModel runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Unconditional, so title bar changes are flushed even when setModel is skipped.
        titleBar.executePendingBindings();
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
