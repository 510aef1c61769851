/*
 * Binds the company profile screen's views to a Company, an editable flag and a TitleBarViewModel
 * that is passed on to an included title bar binding. Each setter stores its value, ORs a bit into
 * mDirtyFlags (1 view model, 2 editable, 4 company, 8 full refresh) and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * hit. The view model is also observed through local field 0, so its own notifications set bit 1
 * via onFieldChange.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Company;
import cn.lantatix.ui.binding.BindingAdapters;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityCompanyProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to fixed slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView rvPictures;
    public final TextView tvAddPicture;
    public final TextView tvEditHint;
    public final TextView tvEditPicture;
    public final TextView tvEmptyHint;
    private boolean mEditable;
    /**
     * Bit set of pending updates; starts at all ones and is replaced by the full-refresh bit when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding titleBar;
    private final LinearLayout llRoot;
    private final LinearLayout llContent;
    private final TextView tvName;
    private Company mCompany;
    private final TextView tvFound;
    private final TextView tvIntroduction;
    private final LinearLayout llFooter;
    private TitleBarViewModel mViewModel;

    static {
        // Twelve slots in all; the included title bar binding goes to slot 8 under the root at
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{8}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_picture, 9);
        sViewsWithIds.put(R.id.tv_edit_picture, 10);
        sViewsWithIds.put(R.id.rv_pictures, 11);
    }

    public ActivityCompanyProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and fills the array by tag or by the id table,
        // so every slot index below must match the static tables.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.titleBar = ((ViewTitleBarBinding) bindings[8]);
        this.llRoot = ((LinearLayout) bindings[0]);
        // Clearing the tags on views with bound expressions removes the markers that mapBindings
        // used to locate them.
        this.llRoot.setTag(null);
        this.llContent = ((LinearLayout) bindings[1]);
        this.llContent.setTag(null);
        this.tvName = ((TextView) bindings[2]);
        this.tvName.setTag(null);
        this.tvFound = ((TextView) bindings[4]);
        this.tvFound.setTag(null);
        this.tvIntroduction = ((TextView) bindings[6]);
        this.tvIntroduction.setTag(null);
        this.llFooter = ((LinearLayout) bindings[7]);
        this.llFooter.setTag(null);
        this.rvPictures = ((RecyclerView) bindings[11]);
        this.tvAddPicture = ((TextView) bindings[9]);
        this.tvEditHint = ((TextView) bindings[5]);
        this.tvEditHint.setTag(null);
        this.tvEditPicture = ((TextView) bindings[10]);
        this.tvEmptyHint = ((TextView) bindings[3]);
        this.tvEmptyHint.setTag(null);
        // invalidateAll comes last because it calls into titleBar, and it schedules the first full
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCompanyProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or with no tag,
        // throws.
        if (!"layout/activity_company_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCompanyProfileBinding(bindingComponent, view);
        }
    }

    /**
     * Reached through onFieldChange when the observed view model notifies; only field id 0 sets
     * bit 1, and any other id returns false and changes nothing.
     */
    private boolean onViewModelChanged(TitleBarViewModel viewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }

    public Company getCompany() {
        return this.mCompany;
    }

    /**
     * Bit 4 makes the next pass re-read name, founding text and introduction; a null company
     * leaves all three texts null.
     */
    public void setCompany(Company company) {
        this.mCompany = company;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        // Registering at local field 0 replaces any listener on the previous model, so only the
        // current one can mark bit 1.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 2 selects only the visibility block: flags of 2 give zero against masks 12 and 9, so
     * just the three visibility calls run.
     */
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean editable = this.mEditable;
        String companyIntroduction = null;
        String companyName = null;
        String companyFound = null;
        Company company = this.mCompany;
        TitleBarViewModel viewModel = this.mViewModel;
        // Mask 12 is company (4) or full refresh (8); the company getters are read only when one
        // of these is set and the company is non-null.
        if ((dirtyFlags & 12L) != 0) {
            if (company != null) {
                companyIntroduction = company.getIntroduction();
                companyName = company.getName();
                companyFound = company.getFound();
            }
        }
        // Mask 9 is view model (1) or full refresh (8).
        if ((dirtyFlags & 9L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, companyName);
            TextViewBindingAdapter.setText(this.tvFound, companyFound);
            TextViewBindingAdapter.setText(this.tvIntroduction, companyIntroduction);
        }
        // Mask 10 is editable (2) or full refresh (8); all three views follow the same flag.
        if ((dirtyFlags & 10L) != 0) {
            BindingAdapters.setVisible(this.llFooter, editable);
            BindingAdapters.setVisible((View) this.tvEditHint, editable);
            BindingAdapters.setVisible((View) this.tvEmptyHint, editable);
        }
        // Runs on every pass, so the title bar applies its own pending changes even when no bit
        // here was set.
        this.titleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding still has bits or the included title bar does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 8 is in every mask, so other bits add nothing after a
            // full refresh.
            this.mDirtyFlags = 8L;
        }
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChanged((TitleBarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                this.setCompany((Company) variable);
                return true;
            case 10:
                // Unboxing means a null value for id 10 throws NullPointerException; a value of
                // the wrong type throws ClassCastException.
                this.setEditable((Boolean) variable);
                return true;
            case 21:
                this.setViewModel((TitleBarViewModel) variable);
                return true;
        }
        // Unknown ids return false so the caller can tell the variable was not applied to this
        // layout.
        return false;
    }
}
