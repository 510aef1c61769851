/*
 * Connects activity_attendence to one TitleBarViewModel, which is forwarded to the included title
 * bar. It also exposes the refresh layout and the timetable list for code that drives them. The
 * setter marks bit 0x1 and asks for a rebind. executeBindings snapshots and clears the flags under
 * the lock, hands the model to the title bar when bit 0x1 or the invalidate-all bit 0x2 is set,
 * and always flushes the title bar's own pending bindings.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

/**
 * Binds activity_attendence: a title bar include over a refreshable list of attendance days.
 */
public class ActivityAttendenceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root, 1 is the included title bar, and 2 and 3 are the
        // refresh layout and the list, which are found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srv_refresh, 2);
        sViewsWithIds.put(R.id.rv_timetable, 3);
    }

    public final android.widget.LinearLayout rootLayout;
    /**
     * The list and refresh layout are only looked up here; nothing in this binding sets an
     * adapter, listener or data on them.
     */
    public final android.support.v7.widget.RecyclerView rvTimetable;
    public final android.support.v4.widget.SwipeRefreshLayout srvRefresh;
    public final ViewTitleBarBinding titleBar;
    private TitleBarViewModel titleBarViewModel;
    // bits 0..0: the variables in declaration order; 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public ActivityAttendenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has a binding tag to clear; the views found by id keep their ids
        // untouched.
        this.rootLayout.setTag(null);
        this.titleBar = (ViewTitleBarBinding) bindings[1];
        this.srvRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.rvTimetable = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Starts with flags 0x2 so that the first executeBindings sets the title bar model, null
        // if none was given yet.
        invalidateAll();
    }

    public static ActivityAttendenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttendenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAttendenceBinding>inflate(inflater, R.layout.activity_attendence, root, attachToRoot, bindingComponent);
    }

    public static ActivityAttendenceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this tag check and throws.
        if (!"layout/activity_attendence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttendenceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the one bit that stands for all variables, then invalidates
            // the included binding as well.
            mDirtyFlags = 0x2L;
        }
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
        // Pending work inside the title bar counts too, even when this binding's own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // This id is the only one accepted; any other returns false, and a
            // non-TitleBarViewModel value fails the cast.
            case 21:
                setTitleBarViewModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitleBarViewModel(TitleBarViewModel titleBarViewModel) {
        this.titleBarViewModel = titleBarViewModel;
        synchronized (this) {
            // ORed under the lock so that a concurrent executeBindings, which clears the flags
            // under the same lock, either sees this bit or runs before it is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public TitleBarViewModel getTitleBarViewModel() {
        return titleBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel titleBarViewModel = this.titleBarViewModel;
        // Example: flags 0x1 after setTitleBarViewModel give 0x1 & 0x3 = 0x1, so the model is
        // re-sent. Flags 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(titleBarViewModel);
        }
        // Called on every pass, not only when the model changed.
        this.titleBar.executePendingBindings();
    }
}
