/*
 * Binds the job rating screen's views to typed fields and carries one TitleBarViewModel into the
 * nested title bar binding. The view_title_bar layout is included as a ViewTitleBarBinding in slot
 * 1. Invalidation and pending checks cascade into that child, and executeBindings hands it the
 * model and then flushes it. The content layout, bottom text and recycler view are found by id and
 * filled by screen code, not by this binding.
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
 * Binds activity_job_rating: the rating list between the title bar and the submit bar.
 */
public class JobRatingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar included in the root takes slot 1, and the ids below take slots 2 to 4;
        // that is why 5 is passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.tv_bottom, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }

    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvContent;
    public final ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvBottom;
    private TitleBarViewModel viewModel;
    // bits 0..0: the variables in declaration order; 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public JobRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag once mapBindings has matched the root; setRootTag then links the
        // view to this binding.
        this.rootLayout.setTag(null);
        this.titleBar = (ViewTitleBarBinding) bindings[1];
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.tvBottom = (android.widget.TextView) bindings[3];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // Placed after titleBar is assigned, because invalidateAll also invalidates the child.
        invalidateAll();
    }

    public static JobRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JobRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<JobRatingBinding>inflate(inflater, R.layout.activity_job_rating, root, attachToRoot, bindingComponent);
    }

    public static JobRatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag is missing or belongs to another layout, rather than mapping the
        // wrong tree.
        if (!"layout/activity_job_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobRatingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades so that a full rebind of this screen also refreshes everything in the title
        // bar.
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
        // The screen counts as pending while its title bar still has work, since executeBindings
        // always flushes the child.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                // Variable id 21 routes to setViewModel. Any object that is not a
                // TitleBarViewModel fails the cast with ClassCastException.
                setViewModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TitleBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only bit 0x1 and leaves any invalidate-all bit intact. notifyPropertyChanged
            // then tells listeners on this binding that variable 21 changed.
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
        // With flags 0x1 (model set) or 0x2 (full invalidate), masking by 0x3 gives a nonzero
        // result and the model is passed down. With 0, the child keeps the model it already has.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        // Flushes the child on every pass, so a model handed down just above reaches the title bar
        // views right away.
        this.titleBar.executePendingBindings();
    }
}
