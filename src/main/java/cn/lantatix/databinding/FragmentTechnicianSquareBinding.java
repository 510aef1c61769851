/*
 * Binds the technician square fragment's layout: three filter frames with their labels, a refresh
 * view wrapping the recruit list, an empty-state text and an included title bar driven by a
 * presenter. The constructor maps eleven slots once. setPresenter and presenter change events set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, hands the presenter to the title bar when needed and always flushes the child binding.
 * Callers obtain instances through inflate or through bind, which first checks the root's layout
 * tag.
 */
package cn.lantatix.databinding;

import android.view.View;

public class FragmentTechnicianSquareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 the root, 1 the title bar include, 2 to 10 the id-only views below,
        // matching the indices the constructor casts.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {cn.lantatix.R.layout.view_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lantatix.R.id.fl_time, 2);
        sViewsWithIds.put(cn.lantatix.R.id.tv_time, 3);
        sViewsWithIds.put(cn.lantatix.R.id.fl_credit, 4);
        sViewsWithIds.put(cn.lantatix.R.id.tv_credit, 5);
        sViewsWithIds.put(cn.lantatix.R.id.fl_filter, 6);
        sViewsWithIds.put(cn.lantatix.R.id.tv_filter, 7);
        sViewsWithIds.put(cn.lantatix.R.id.srv_recruit, 8);
        sViewsWithIds.put(cn.lantatix.R.id.rv_recruit, 9);
        sViewsWithIds.put(cn.lantatix.R.id.tv_null, 10);
    }
    // views
    public final android.widget.FrameLayout creditFrame;
    public final android.widget.FrameLayout filterFrame;
    public final android.widget.FrameLayout timeFrame;
    private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
    public final android.widget.TextView creditText;
    public final android.widget.TextView filterText;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recruitList;
    public final io.galvafen.library.ui.widget.SwipeRefreshView refreshView;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView timeText;
    // variables
    private cn.lantatix.ui.widget.TitleBarViewModel presenter;

    public FragmentTechnicianSquareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the presenter in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.creditFrame = (android.widget.FrameLayout) bindings[4];
        this.filterFrame = (android.widget.FrameLayout) bindings[6];
        this.timeFrame = (android.widget.FrameLayout) bindings[2];
        final cn.lantatix.databinding.ViewTitleBarBinding titleBarBinding = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.titleBar = titleBarBinding;
        this.creditText = (android.widget.TextView) bindings[5];
        this.filterText = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other views take no expressions and keep their
        // own tags.
        this.rootLayout.setTag(null);
        this.recruitList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.refreshView = (io.galvafen.library.ui.widget.SwipeRefreshView) bindings[8];
        this.emptyText = (android.widget.TextView) bindings[10];
        this.timeText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Puts the binding into the fully dirty state so the title bar gets a first pass with
        // whatever presenter is set, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the catch-all 0x2, which executeBindings' 0x3 mask
                // matches.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding here makes both layers rebind in the same pass.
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
        // The child's pending state is checked only after this binding's own flags, so either
        // source of work returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // The presenter uses id 21. Other ids return false and change nothing.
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
                // Slot 0 is the one registered through updateRegistration in setPresenter, so the
                // object is cast to the presenter's type.
                return onPresenterChanged((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(cn.lantatix.ui.widget.TitleBarViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the presenter bit. Events with other ids return false, which
            // leaves the title bar as it was.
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
        // The observer moves from the previous presenter to the new one before the field changes,
        // so onFieldChange never sees events from a replaced presenter.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 21 changed. The view update itself
        // waits for the scheduled pass.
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
            // Copy and clear happen in one locked step, so a bit set by another thread during the
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel presenter = this.presenter;
        // A copy of 0x1 from setPresenter or 0x2 from invalidateAll both pass this test, so the
        // title bar receives the current presenter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setModel(presenter);
        }
        // Flushing the child on each pass keeps the title bar in step with this binding even when
        // only the child has pending changes.
        titleBar.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static FragmentTechnicianSquareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTechnicianSquareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTechnicianSquareBinding>inflate(inflater, cn.lantatix.R.layout.fragment_technician_square, root, attachToRoot, bindingComponent);
    }
    public static FragmentTechnicianSquareBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this check with a RuntimeException naming its
        // actual tag.
        if (!"layout/fragment_technician_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTechnicianSquareBinding(bindingComponent, view);
    }

}
