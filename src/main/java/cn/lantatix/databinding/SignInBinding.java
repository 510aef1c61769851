/*
 * Binds the sign-in layout: a root linear layout, an embedded title bar binding in slot 1, and a
 * tab strip and ViewPager found by id. The caller connects the tab strip and ViewPager through the
 * public fields. A TitleBarViewModel can be set, read back with getViewModel, and observed at
 * local field 0. executeBindings passes it to the title bar when the model bit or the full-rebind
 * bit is set. Variable id 5 is accepted but not used.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.lantatix.R;
import cn.lantatix.ui.widget.CustomSlidingTabLayout;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class SignInBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final CustomSlidingTabLayout tabs;
    public final ViewPager vpTabContent;
    private final ViewTitleBarBinding viewTitleBar;
    private final LinearLayout llRoot;
    // variables
    private TitleBarViewModel mViewModel;
    // pending rebind flags; bit 0: view model, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Four slots; slot 0's include list puts the view_title_bar binding at slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.vp_tab_content, 3);
    }

    public SignInBinding(DataBindingComponent bindingComponent, View view) {
        // Reserves one observable slot, used by setViewModel as local field 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        viewTitleBar = (ViewTitleBarBinding) bindings[1];
        llRoot = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        llRoot.setTag(null);
        tabs = (CustomSlidingTabLayout) bindings[2];
        vpTabContent = (ViewPager) bindings[3];
        setRootTag(view);
        // Requests the first bind, so the title bar receives the model, null until setViewModel
        // runs.
        invalidateAll();
    }

    public static SignInBinding bind(View view, DataBindingComponent component) {
        // Makes sure the view was inflated from the matching layout.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignInBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 for a full rebind; 0x4 & 0x5 = 0x4 in executeBindings, so setModel runs.
            mDirtyFlags = 0x4L;
        }
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar also counts as pending here.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 sets the model and id 5 returns true without storing it; other ids return false.
        switch (variableId) {
            case 21: // title bar view model
                setViewModel((TitleBarViewModel) variable);
                break;
            case 5: // accepted but not bound
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public TitleBarViewModel getViewModel() {
        // Returns the stored model as is, which is null before any call to setViewModel.
        return mViewModel;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Registers the new model at local field 0 before storing it, so its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 21, then schedules a bind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(TitleBarViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0 and returns true; other field ids return false and cause no
        // rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so bits set during binding are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = mViewModel;
        // 0x5 selects bit 0 (model) and bit 2 (full rebind).
        if ((dirtyFlags & 0x5L) != 0) {
            viewTitleBar.setModel(viewModel);
        }
        // Flushes the title bar in every pass.
        viewTitleBar.executePendingBindings();
    }

}
