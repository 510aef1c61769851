/*
 * Binds the technician-registration layout. The constructor maps thirteen view slots into typed
 * fields, including an embedded title bar binding. The only variable that drives views is a
 * TitleBarViewModel, which is passed on to that title bar. Setting the model, a change reported by
 * the model, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits, clears them under the lock, and hands the model to the
 * title bar when either bit is set. The form widgets carry no bound expressions, so callers use
 * them directly through the public fields.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class RegisterTechnicianBinding extends ViewDataBinding {
    /**
     * Lists layout includes per slot: slot 0, the root, holds one view_title_bar include whose
     * binding is placed at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes so that mapBindings can put the views found only by id at
     * slots 2 through 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout llRoot;
    private final ViewTitleBarBinding viewTitleBar;
    public final android.widget.CheckBox cbReaded;
    public final android.widget.EditText etIdentify;
    public final android.widget.EditText etName;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etPhone;
    public final android.widget.LinearLayout flCity;
    public final android.widget.ImageView ivEye;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvAgreement;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvSend;
    // variables.
    private TitleBarViewModel mViewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_identify, 3);
        sViewsWithIds.put(R.id.tv_send, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.iv_eye, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.fl_city, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.cb_readed, 10);
        sViewsWithIds.put(R.id.tv_agreement, 11);
        sViewsWithIds.put(R.id.tv_next, 12);
    }

    public RegisterTechnicianBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setViewModel uses as local field
        // 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns a 13-element array indexed by slot. Each cast below
        // must match the widget type at that slot in the layout, or it throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cbReaded = (android.widget.CheckBox) bindings[10];
        this.etIdentify = (android.widget.EditText) bindings[3];
        this.etName = (android.widget.EditText) bindings[7];
        this.etPassword = (android.widget.EditText) bindings[5];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.flCity = (android.widget.LinearLayout) bindings[8];
        this.ivEye = (android.widget.ImageView) bindings[6];
        this.viewTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so it does not stay on the root after
        // mapping.
        this.llRoot.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[9];
        this.tvAgreement = (android.widget.TextView) bindings[11];
        this.tvNext = (android.widget.TextView) bindings[12];
        this.tvSend = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings hands the model (null until
        // setViewModel runs) to the title bar.
        invalidateAll();
    }

    /**
     * Rejects views whose tag is not this layout's marker; a null tag also fails, because equals
     * is called on the literal.
     */
    public static RegisterTechnicianBinding bind(View view, DataBindingComponent component) {
        // Makes sure the view was inflated from the matching layout.
        if (!"layout/activity_register_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterTechnicianBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them, leaving only bit 1. In
                // executeBindings 0x2 & 0x3 = 0x2, so setModel still runs.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included title bar rebinds its own views as well.
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending when the included title bar has work, even if this binding's own flags
        // are clear.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for id 21
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 21 : // title bar view model
                setViewModel((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Moves the change listener to the new model at local field 0 before storing it, so the
        // model's later notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 21 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setViewModel; any other local field returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TitleBarViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0 and returns true; any other field id is reported as not
        // handled.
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
        // Takes a snapshot of the flags and clears them in one locked step, so a change that
        // arrives during binding sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = mViewModel;
        // 0x3 covers bit 0 (model set or changed) and bit 1 (full rebind).
        if ((dirtyFlags & 0x3L) != 0) {
                viewTitleBar.setModel(viewModel);
        }
        // Flushes the title bar's pending work in this same pass, whether or not the model
        // changed.
        viewTitleBar.executePendingBindings();
    }
    // pending rebind flags; bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
