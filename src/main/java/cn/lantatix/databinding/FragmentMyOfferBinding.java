/*
 * Binds the fragment_my_offer layout. It holds a tab bar, a swipe container with a list, and a
 * private included title bar binding, and it has one input, a TitleBarViewModel. setViewModel
 * registers a listener, marks it dirty and requests a rebind. executeBindings passes the model to
 * the title bar whenever the model or the full-rebind bit is set. The tab labels come only from
 * string resources and are written only on a full rebind, which happens through the constructor or
 * an invalidateAll call.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TabBarView;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class FragmentMyOfferBinding extends ViewDataBinding {

    /**
     * Five slots: root 0, tab bar 1, the included view_title_bar binding 2, swipe container 3 and
     * list 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{2}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srv_container, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }

    // variables
    private TitleBarViewModel viewModel;
    public final RecyclerView rvContent;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabBarView tabBar;
    private final LinearLayout rootLayout;
    private final ViewTitleBarBinding titleBar;
    /**
     * Bits: 0x1 view model, 0x4 full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentMyOfferBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleBar = (ViewTitleBarBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvContent = (RecyclerView) bindings[4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.tabBar = (TabBarView) bindings[1];
        // The tab bar is a bound view in the layout, so its binding tag is cleared after mapping.
        this.tabBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMyOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyOfferBinding) DataBindingUtil.<FragmentMyOfferBinding>inflate(inflater, R.layout.fragment_my_offer, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyOfferBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind. This bit is the only one that rewrites the tab labels.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the nested title bar as well, so it rebinds fully in the same pass.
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
        // Pending work in the nested title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        // Moves the change listener to the new model under local field 0, so changes inside it
        // call onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
        String tabBarItem1JavaLangStringGetResourcesTabBarGetStringId = null;
        String tabBarItem2JavaLangStringGetResourcesTabBarGetStringId1 = null;
        String tabBarItem3JavaLangStringGetResourcesTabBarGetStringId2 = null;

        // The labels depend on no variable, so they load only under bit 0x4. Example: after
        // setViewModel alone the flags are 0x1, and 0x1 & 0x4 is 0, so no resources are read and
        // the tabs keep their text.
        if ((dirtyFlags & 0x4L) != 0) {
            tabBarItem1JavaLangStringGetResourcesTabBarGetStringId = getRoot().getResources().getString(R.string.offer_open);
            tabBarItem2JavaLangStringGetResourcesTabBarGetStringId1 = getRoot().getResources().getString(R.string.offer_now);
            tabBarItem3JavaLangStringGetResourcesTabBarGetStringId2 = getRoot().getResources().getString(R.string.offer_done);
        }
        // Mask 0x5 means the model changed or a full rebind is due. A null model is passed on
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Uses the same mask as the loading step above, so the three strings are never null when
        // they are applied.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tabBar.setItem1(tabBarItem1JavaLangStringGetResourcesTabBarGetStringId);
            this.tabBar.setItem2(tabBarItem2JavaLangStringGetResourcesTabBarGetStringId1);
            this.tabBar.setItem3(tabBarItem3JavaLangStringGetResourcesTabBarGetStringId2);
        }
        // Flushes the nested title bar in the same pass, after it has received its model.
        titleBar.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is accepted and ignored. Id 21 casts to TitleBarViewModel, so a value of the wrong
        // type throws. Other ids return false.
        switch (variableId) {
            case 5:
                return true;
            case 21:
                setViewModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }
}
