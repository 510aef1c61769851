/*
 * Binds the order list fragment's layout: it holds the tab bar, toolbar, edit strip, refresh
 * container and list, and drives an included title bar from a presenter. mapBindings fills ten
 * slots that the constructor casts to fields. Setters and listener callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then uses those bits to decide whether to push
 * the presenter into the title bar and whether to set the three tab labels. The static inflate and
 * bind methods are the entry points, and bind checks the root's layout tag first.
 */
package cn.lantatix.databinding;

import android.view.View;

public class FragmentOrderListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the tab bar, which carries expressions and so has no id
        // entry, 2 the title bar include, and 3 to 9 the id-only views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {2},
            new int[] {cn.lantatix.R.layout.view_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lantatix.R.id.lly_tool, 3);
        sViewsWithIds.put(cn.lantatix.R.id.view_divide, 4);
        sViewsWithIds.put(cn.lantatix.R.id.lly_edit, 5);
        sViewsWithIds.put(cn.lantatix.R.id.tv_select_all, 6);
        sViewsWithIds.put(cn.lantatix.R.id.tv_delete, 7);
        sViewsWithIds.put(cn.lantatix.R.id.srv_content, 8);
        sViewsWithIds.put(cn.lantatix.R.id.rv_content, 9);
    }
    // views
    public final android.widget.LinearLayout editLayout;
    public final android.widget.LinearLayout toolLayout;
    public final android.support.v7.widget.RecyclerView contentList;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private final android.widget.LinearLayout rootLayout;
    public final cn.lantatix.ui.widget.TabBarView tabBar;
    public final android.widget.TextView deleteText;
    public final android.widget.TextView selectAllText;
    public final android.view.View divider;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel presenter;

    public FragmentOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editLayout = (android.widget.LinearLayout) bindings[5];
        this.toolLayout = (android.widget.LinearLayout) bindings[3];
        final cn.lantatix.databinding.ViewTitleBarBinding titleBarBinding = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[2];
        this.titleBar = titleBarBinding;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        this.tabBar = (cn.lantatix.ui.widget.TabBarView) bindings[1];
        // The tab bar's tag is cleared like the root's because it is a bound view that
        // executeBindings writes to.
        this.tabBar.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[7];
        this.selectAllText = (android.widget.TextView) bindings[6];
        this.divider = (android.view.View) bindings[4];
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass binds both the title bar and the tab labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit and the only one that reaches the tab label block
                // below.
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
        // Asks the included binding as well, so a parent with clean flags still reports work while
        // the title bar has some pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 21 maps to the presenter. Unknown ids leave the binding untouched and return
            // false.
            case 21 :
                setPresenter((cn.lantatix.ui.widget.TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the presenter registered in setPresenter, so the object is cast
                // to that type.
                return onPresenterChanged((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(cn.lantatix.ui.widget.TitleBarViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only case handled; any other id returns false and leaves the flags
            // alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setPresenter(cn.lantatix.ui.widget.TitleBarViewModel Presenter) {
        // Re-registers slot 0 on the new presenter first, so onFieldChange hears only from the
        // presenter now stored.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that variable 21 changed before the views are updated,
        // because requestRebind only schedules the pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public cn.lantatix.ui.widget.TitleBarViewModel getPresenter() {
        return presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps a concurrent setPresenter from
            // having its bit wiped after the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel presenter = this.presenter;
        // Mask 0x3 covers both the presenter bit and the catch-all bit, so either setPresenter or
        // invalidateAll rebinds the title bar.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setModel(presenter);
        }
        // Only the catch-all bit sets the tab labels. setPresenter gives a copy of 0x1, which
        // fails this test, so the labels are written once after invalidateAll and not on every
        // presenter change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The labels come from string resources through the root view's Resources, so they
            // follow the current locale and configuration.
            this.tabBar.setItem1(getRoot().getResources().getString(cn.lantatix.R.string.order_apply));
            this.tabBar.setItem2(getRoot().getResources().getString(cn.lantatix.R.string.order_confirm));
            this.tabBar.setItem3(getRoot().getResources().getString(cn.lantatix.R.string.order_finished));
        }
        // Flushed on every pass so the title bar's own pending work lands in the same frame as
        // this binding's.
        titleBar.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static FragmentOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, cn.lantatix.R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's marker, before any cast can fail.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }

}
