/*
 * Ties the recommendation fragment's layout to Java fields and keeps an included title bar in step
 * with a presenter. The constructor finds every view once through mapBindings and keeps them in
 * fields. setPresenter or setVariable records a change as a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits under the object lock, passes the
 * presenter to the title bar binding and flushes that child in the same pass. Instances come from
 * inflate, or from bind, which refuses a view without this layout's tag.
 */
package cn.lantatix.databinding;

import android.view.View;

public class FragmentOfferRecommendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the array that mapBindings fills. Slot 0 is the root and holds the
        // title bar include at slot 1, so bindings[1] is a ViewTitleBarBinding rather than a View.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {cn.lantatix.R.layout.view_title_bar});
        // Views with an id but no binding expression take slots 2 to 4, and the constructor casts
        // them by those same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lantatix.R.id.tv_location, 2);
        sViewsWithIds.put(cn.lantatix.R.id.srv_recommend, 3);
        sViewsWithIds.put(cn.lantatix.R.id.rv_recommend, 4);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    public final android.support.v7.widget.RecyclerView recommendList;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    public final android.widget.TextView locationText;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel presenter;

    public FragmentOfferRecommendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields. The presenter uses field 0, matching
        // updateRegistration(0, ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        final cn.lantatix.databinding.ViewTitleBarBinding titleBarBinding = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.titleBar = titleBarBinding;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Removes from the root view the layout marker tag that bind() compares against.
        this.containerLayout.setTag(null);
        this.recommendList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.locationText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x2 is the catch-all bit; executeBindings
                // masks with 0x3, so this bit alone covers the presenter too.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its own views are rebound in the same pass.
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
        // Pending work in the included title bar also counts, so a caller waiting for a clean
        // state also waits for the child.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 21 is the presenter. Any other id returns false, which tells the caller
            // this layout has no such variable.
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
                return onPresenterChanged((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(cn.lantatix.ui.widget.TitleBarViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the presenter dirty. A change reported under any other field id
            // returns false and triggers no rebind.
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
        // Moves the change listener from the old presenter to the new one before storing it.
        // Events from the replaced presenter then no longer reach onFieldChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use. A change made
        // during this pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel presenter = this.presenter;
        // After setPresenter the copy is 0x1, and after invalidateAll it is 0x2. Both give a
        // nonzero result when AND-ed with 0x3, so the title bar receives the presenter, and a null
        // one is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setModel(presenter);
        }
        // Runs on every pass, even when nothing here changed, so the child's own pending changes
        // are applied together with the parent's.
        titleBar.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static FragmentOfferRecommendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOfferRecommendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOfferRecommendBinding>inflate(inflater, cn.lantatix.R.layout.fragment_offer_recommend, root, attachToRoot, bindingComponent);
    }
    public static FragmentOfferRecommendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different marker and fails here with a
        // RuntimeException, not with a ClassCastException later.
        if (!"layout/fragment_offer_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfferRecommendBinding(bindingComponent, view);
    }

}
