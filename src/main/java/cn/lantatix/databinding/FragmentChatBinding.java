/*
 * Binds the fragment_chat layout. It holds typed references to the check-all row, bottom bar, list
 * and edit bar, plus an included title bar binding, and it has two inputs: a TitleBarViewModel and
 * an edit-mode flag. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then applies only the parts whose bits are set: it hands the model to the nested
 * title bar and shows or hides the edit bar. Property changes inside the observed model come in
 * through onFieldChange and set the same bit as the setter. The nested binding is invalidated,
 * polled and executed together with this one.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class FragmentChatBinding extends ViewDataBinding {

    /**
     * Eight slots: root in 0, edit bar in 1, the included view_title_bar binding in 2, and the
     * id-mapped views in 3 to 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{2}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_check_all, 3);
        sViewsWithIds.put(R.id.cb_check_all, 4);
        sViewsWithIds.put(R.id.fl_bottom, 5);
        sViewsWithIds.put(R.id.tv_bottom, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
    }

    public final CheckBox cbCheckAll;
    public final FrameLayout flBottom;
    public final LinearLayout llyCheckAll;
    public final LinearLayout llyEditBar;
    // variables
    private TitleBarViewModel viewModel;
    public final RecyclerView rvContent;
    public final ViewTitleBarBinding titleBar;
    public final TextView tvBottom;
    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 view model, 0x2 title bar change, 0x4 edit flag, 0x10 full rebind. Every read and
     * write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    private boolean isEditMode;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields. Id 0 is the view model and id 1 is the title bar, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbCheckAll = (CheckBox) bindings[4];
        this.flBottom = (FrameLayout) bindings[5];
        this.llyCheckAll = (LinearLayout) bindings[3];
        this.llyEditBar = (LinearLayout) bindings[1];
        // The edit bar and root carry binding tags in the layout, so these are cleared after
        // mapping.
        this.llyEditBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvContent = (RecyclerView) bindings[7];
        this.titleBar = (ViewTitleBarBinding) bindings[2];
        this.tvBottom = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChatBinding)DataBindingUtil.<FragmentChatBinding>inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }

    public static FragmentChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by its local field id. Unknown ids return false, which means nothing was
        // marked.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
            case 1 :
                return onTitleBarChanged((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TitleBarViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleBarChanged(ViewTitleBarBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Sets bit 0x2, which keeps hasPendingBindings true until executeBindings
                    // zeroes the flags.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Also invalidates the nested title bar, so both rebind fully in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending work here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        // Moves the change listener to the new model under local field 0, so later property
        // changes inside it call onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setCheckAllVisible(boolean isEditMode) {
        this.isEditMode = isEditMode;
        synchronized (this) {
            // Bit 0x4 makes the next rebind re-evaluate the edit bar's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = this.viewModel;
        boolean isEditMode = this.isEditMode;
        int isEditModeViewVISIBLEViewGONE = 0;

        // Mask 0x14 means the edit flag changed or a full rebind is due. Example: after
        // setCheckAllVisible(true) the flags are 0x4, so the edit bar turns VISIBLE. Because 0x4 &
        // 0x11 is 0, the title bar keeps its model.
        if (((dirtyFlags & 0x14) != 0)) {
            if (isEditMode) {
                dirtyFlags |= 0x40;
            } else {
                dirtyFlags |= 0x20;
            }
        }
        if ((dirtyFlags & 0x14) != 0) {
            isEditModeViewVISIBLEViewGONE = isEditMode ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.llyEditBar.setVisibility(isEditModeViewVISIBLEViewGONE);
        }
        // Mask 0x11 means the model changed or a full rebind is due. The model is handed on as is,
        // even when it is null.
        if ((dirtyFlags & 0x11) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Runs the nested binding's pending work straight away, so the title bar updates in the
        // same pass.
        titleBar.executePendingBindings();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is accepted and ignored. Ids 9 and 21 cast the value and call their setter, so a
        // value of the wrong type throws ClassCastException, and null for id 9 fails when it is
        // unboxed.
        switch (variableId) {
            case 5:
                return true;
            case 9:
                setCheckAllVisible((boolean) variable);
                return true;
            case 21:
                setViewModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }
}
