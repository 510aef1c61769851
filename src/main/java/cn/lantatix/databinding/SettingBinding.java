/*
 * Binds the settings layout. The constructor maps eight slots: the root, an embedded title bar
 * binding in slot 1, and the cache, agreement, password, support and logout views found by id. The
 * only bound variable is a TitleBarViewModel. setViewModel registers it for callbacks, and
 * executeBindings hands it to the title bar whenever the model bit or the full-rebind bit is set.
 * All other views are exposed through public fields for the caller to fill and wire.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class SettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout llRoot;
    private final ViewTitleBarBinding viewTitleBar;
    public final android.widget.LinearLayout llyClearCache;
    public final android.widget.TextView tvAgreement;
    public final android.widget.TextView tvCache;
    public final android.widget.TextView tvChangePassword;
    public final android.widget.TextView tvContactSupport;
    public final android.widget.TextView tvLogout;
    // variables.
    private TitleBarViewModel mViewModel;

    static {
        // Eight slots; the include list for slot 0 puts the view_title_bar binding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 7, the indexes read back from the bindings array in the
        // constructor.
        sViewsWithIds.put(R.id.lly_clear_cache, 2);
        sViewsWithIds.put(R.id.tv_cache, 3);
        sViewsWithIds.put(R.id.tv_agreement, 4);
        sViewsWithIds.put(R.id.tv_change_password, 5);
        sViewsWithIds.put(R.id.tv_contact_support, 6);
        sViewsWithIds.put(R.id.tv_logout, 7);
    }

    public SettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, used by setViewModel as local field 0.
        super(bindingComponent, root, 1);
        // Returns an array indexed by slot. Each cast below must match the widget type at that
        // slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llyClearCache = (android.widget.LinearLayout) bindings[2];
        this.viewTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapping.
        this.llRoot.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[4];
        this.tvCache = (android.widget.TextView) bindings[3];
        this.tvChangePassword = (android.widget.TextView) bindings[5];
        this.tvContactSupport = (android.widget.TextView) bindings[6];
        this.tvLogout = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Requests the first bind, which passes the model to the title bar even while it is still
        // null.
        invalidateAll();
    }

    public static SettingBinding bind(View view, DataBindingComponent component) {
        // Makes sure the view was inflated from the matching layout.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 set; 0x2 & 0x3 = 0x2, so the next executeBindings still calls
                // setModel.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation into the included title bar.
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
        // Pending work in the title bar makes this binding report pending too.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 21 is used; every other id returns false.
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
        // Moves the listener to the new model at local field 0 before keeping the reference, so
        // the model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 21, then schedules a bind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TitleBarViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0 and returns true so a rebind is scheduled; other field ids return
        // false.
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
        // Reads and clears the flags in one locked step, so a concurrent change is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = mViewModel;
        // 0x3 covers bit 0 (model) and bit 1 (full rebind).
        if ((dirtyFlags & 0x3L) != 0) {
                viewTitleBar.setModel(viewModel);
        }
        // Runs the title bar's own pending bindings in the same pass, even when the model is
        // unchanged.
        viewTitleBar.executePendingBindings();
    }
    // pending rebind flags; bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
