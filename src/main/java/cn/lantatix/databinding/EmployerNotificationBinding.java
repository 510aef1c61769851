/*
 * Binds the notification screen: a linear layout root with an included title bar binding, a
 * swipe-refresh layout and a recycler view, all but the root exposed. The mask uses bit 0 for the
 * view model, bit 1 for title bar changes and bit 3 for invalidateAll. Each pass snapshots the
 * mask, calls setModel on the title bar when bit 0 or 3 is set, and always flushes the title bar.
 * Variable id 5 is accepted and ignored, and id 21 goes to setViewModel.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class EmployerNotificationBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root hosting the title bar include, 1 title bar, 2 swipe-refresh layout, 3
        // recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srv_inform, 2);
        sViewsWithIds.put(R.id.rv_inform, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvInform;
    public final android.support.v4.widget.SwipeRefreshLayout srvInform;
    public final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel viewModel;

    public EmployerNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local ids: 0 for the view model and 1 for the title bar, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvInform = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srvInform = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static EmployerNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only a root from this layout is bound.
        if (!"layout/activity_employer_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmployerNotificationBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x8, not 0x2, since bit 1 belongs to title bar
                // changes.
                mDirtyFlags = 0x8L;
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
        // Pending work in the title bar alone still counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // accepted, but not bound to anything in this layout
            case 5 :
                break;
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
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction 0x8 becomes 0x9.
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
            case 1 :
                // Local id 1 routes change callbacks from the title bar binding to
                // onTitleBarChange.
                return onTitleBarChange((cn.lantatix.databinding.ViewTitleBarBinding) object, fieldId);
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
    private boolean onTitleBarChange(cn.lantatix.databinding.ViewTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Title bar changes set bit 1, which is outside the 0x9 test in
                        // executeBindings, so they skip setModel and reach the views only through
                        // the flush at the end.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together keeps bits set mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;

        // 0x9 is bits 0 and 3: a mask of 0x8 after invalidateAll or 0x1 after setViewModel passes,
        // while 0x2 from a title bar change alone gives 0 here.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        titleBar.executePendingBindings();
    }
    // bit 0: viewModel changed, bit 1: title bar changed, bit 3: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
