/*
 * Binds the offer detail screen: a relative-layout root with two inner linear layouts, an included
 * title bar, a bottom frame with a text view, and a RecyclerView. A TitleBarViewModel set through
 * setViewModel or id 21 is observed in slot 0 and forwarded to the title bar's binding. A model
 * change sets bit 0x1 and invalidateAll sets 0x4; executeBindings tests both, then flushes the
 * include so both bindings update in one pass.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityOfferDetailBinding extends ViewDataBinding {

    /**
     * Seven slots in total. setIncludes(2, ...) says the title bar include lives inside the view
     * in slot 2, and its binding goes to slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(2,
            new String[] {"view_title_bar"},
            new int[] {3},
            new int[] {R.layout.view_title_bar});
        // The id-mapped views take slots 4 to 6, after the root, the two inner layouts and the
        // include binding.
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.tv_bottom, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }
    // views
    public final FrameLayout flBottom;
    public final LinearLayout mBoundView2;
    public final LinearLayout mBoundView1;
    private final RelativeLayout mRootLayout;
    private final ViewTitleBarBinding mIncludedTitleBar;
    public final RecyclerView rvContent;
    public final TextView tvBottom;
    // variables
    private TitleBarViewModel mViewModel;

    public ActivityOfferDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 7 covers slots 0 to 6; every cast below uses an index below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flBottom = (android.widget.FrameLayout) bindings[4];
        this.mBoundView2 = (android.widget.LinearLayout) bindings[2];
        // The two inner layouts and the root are found by binding tags, and each tag is cleared
        // once its view is collected.
        this.mBoundView2.setTag(null);
        this.mBoundView1 = (android.widget.LinearLayout) bindings[1];
        this.mBoundView1.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 3 holds the title bar's binding object, created by mapBindings from the include
        // description above.
        this.mIncludedTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[3];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvBottom = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll replaces this with 0x4 during construction, because initializers run before
     * the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts id 5 and returns true, but stores nothing.
            case 5 :
                break;
            // Routes the layout's view model id to the typed setter, so notifications and dirty
            // bits stay in one place.
            case 21 :
                setViewModel((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Registers this binding as an observer of the new model in slot 0 and drops the
        // registration on the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 21, the same id setVariable routes here.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TitleBarViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the title
        // bar receives the model, which is null if none was set.
        if ((dirtyFlags & 0x5L) != 0) {
            mIncludedTitleBar.setModel(viewModel);
        }
        // Flushes the include even when nothing here was dirty, so its own invalidations also take
        // effect in this pass.
        mIncludedTitleBar.executePendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Keeps the include in step with a full refresh of this binding.
        mIncludedTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work that was queued only in the included title bar.
        if (mIncludedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityOfferDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Wrapping requires this layout's exact root tag; any other tag throws with the tag it
        // found.
        if (!"layout/activity_offer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOfferDetailBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(TitleBarViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Any property id other than 0 is ignored and reported as unhandled.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts safely because slot 0 is only ever registered with a TitleBarViewModel.
                return onChangeViewModel((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
}
