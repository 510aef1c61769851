/*
 * Ties the notification screen's view tree to typed fields and forwards one TitleBarViewModel
 * variable into the nested title bar binding. The included view_title_bar layout is held as its
 * own ViewTitleBarBinding in slot 1, and this binding drives it: invalidateAll and
 * hasPendingBindings reach into it, and executeBindings passes the model down and then flushes it.
 * Setting the model only marks a dirty bit and requests a rebind, so the title bar sees the change
 * on the next pass. The tab bar, list, refresh layout and edit bar are found by id and left for
 * screen code to fill.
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
 * Binds activity_inform: tab bar, refreshable notification list and the edit-mode bar (hidden until edit).
 */
public class InformBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root (slot 0) includes one view_title_bar layout, and its binding is placed in slot
        // 1. mapBindings creates that child binding while it walks the tree.
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_bar, 2);
        sViewsWithIds.put(R.id.srv_inform, 3);
        sViewsWithIds.put(R.id.rv_inform, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.tv_set_all_read, 6);
        sViewsWithIds.put(R.id.tv_delete_all, 7);
    }

    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvInform;
    public final android.support.v4.widget.SwipeRefreshLayout srvInform;
    public final cn.lantatix.ui.widget.TabBarView tabBar;
    public final ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvDeleteAll;
    public final android.widget.TextView tvSetAllRead;
    private TitleBarViewModel viewModel;
    // bits 0..0: the variables in declaration order; 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public InformBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the array size: slot 0 for the root, slot 1 for the title bar, and slots 2 to 7 for
        // the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ViewTitleBarBinding) bindings[1];
        this.tabBar = (cn.lantatix.ui.widget.TabBarView) bindings[2];
        this.srvInform = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.rvInform = (android.support.v7.widget.RecyclerView) bindings[4];
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.tvSetAllRead = (android.widget.TextView) bindings[6];
        this.tvDeleteAll = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Must come after the field assignments, because invalidateAll calls
        // titleBar.invalidateAll and would fail on an unassigned child.
        invalidateAll();
    }

    public static InformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InformBinding>inflate(inflater, R.layout.activity_inform, root, attachToRoot, bindingComponent);
    }

    public static InformBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also redraws the title bar, even when
        // its model has not changed.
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
        // Pending work in the title bar counts as pending here, because executeBindings always
        // flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 21 is the id under which this layout accepts viewModel. A value of another type
            // throws ClassCastException at the cast.
            case 21:
                setViewModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR sets only the viewModel bit and keeps any invalidate-all bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public TitleBarViewModel getViewModel() {
        return viewModel;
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
        TitleBarViewModel viewModel = this.viewModel;
        // The mask 0x3 covers both the viewModel bit and the invalidate-all bit. After
        // setViewModel the flags are 0x1, after invalidateAll they are 0x2; either gives a nonzero
        // result, so setModel runs. A null viewModel is passed down as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Runs on every pass, not only when the model changed, so whatever the title bar has
        // pending is applied in the same pass as this binding.
        this.titleBar.executePendingBindings();
    }
}
