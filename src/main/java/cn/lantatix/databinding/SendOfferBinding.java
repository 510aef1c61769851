/*
 * Binds the send-offer layout. It has a root, a container in slot 1, an embedded title bar binding
 * in slot 2, and a swipe-refresh layout, RecyclerView and bottom bar found by id. Two observable
 * slots are reserved: local field 0 for the TitleBarViewModel and local field 1 for the title bar
 * binding. Each routes its changes through onFieldChange into its own bit of mDirtyFlags.
 * executeBindings takes those bits, hands the model to the title bar when the model or full-rebind
 * bit is set, then flushes the title bar.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class SendOfferBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout llRoot;
    public final android.widget.FrameLayout flBottom;
    public final android.widget.LinearLayout llContainer;
    public final android.support.v7.widget.RecyclerView rvContent;
    public final android.support.v4.widget.SwipeRefreshLayout swContainer;
    public final cn.lantatix.databinding.ViewTitleBarBinding viewTitleBar;
    public final android.widget.TextView tvBottom;
    // variables.
    private TitleBarViewModel mViewModel;

    static {
        // Seven slots. Slot 0's include list has one view_title_bar whose binding is placed at
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{2}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_container, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
        sViewsWithIds.put(R.id.fl_bottom, 5);
        sViewsWithIds.put(R.id.tv_bottom, 6);
    }

    public SendOfferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flBottom = (android.widget.FrameLayout) bindings[5];
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        // The container is not in sViewsWithIds, so mapBindings finds it by tag; the tag is
        // cleared once it is mapped.
        this.llContainer.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[4];
        this.swContainer = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.viewTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[2];
        this.tvBottom = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets bit 3 and requests the first bind, so the title bar gets the current model.
        invalidateAll();
    }

    public static SendOfferBinding bind(View view, DataBindingComponent component) {
        // Makes sure the view was inflated from the matching layout.
        if (!"layout/activity_send_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendOfferBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 & 0x9 = 0x8 in executeBindings, so a full invalidation still passes the
                // model on.
                mDirtyFlags = 0x8L;
        }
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
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 21 sets the model and id 5 is accepted but dropped; other ids return false, and a
        // wrong type for id 21 throws ClassCastException.
        switch (variableId) {
            case 21 : // title bar view model
                setViewModel((TitleBarViewModel) variable);
                break;
            case 5 : // accepted but not bound
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Registers the model at local field 0 before storing it, so its notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
            // Local field 1 treats the title bar binding itself as an observable.
            case 1 :
                return onViewTitleBarChanged((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TitleBarViewModel ViewModel, int fieldId) {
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
    private boolean onViewTitleBarChanged(ViewTitleBarBinding viewTitleBar, int fieldId) {
        // Field id 0 sets bit 1 and returns true. Bit 1 alone does not pass the 0x9 test in
        // executeBindings, so such a change only reaches the executePendingBindings call on the
        // title bar.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags as one locked step, so bits set during binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = mViewModel;
        // 0x9 selects bit 0 (model) and bit 3 (full rebind).
        if ((dirtyFlags & 0x9L) != 0) {
                viewTitleBar.setModel(viewModel);
        }
        // Flushes the title bar in every pass, whichever bits were set.
        viewTitleBar.executePendingBindings();
    }
    // pending rebind flags; bit 0: view model, bit 1: title bar, bit 3: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
