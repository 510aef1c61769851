/*
 * Binds the technician-search layout, which has no included layouts and no observed variables. The
 * constructor maps nine slots. Slots 2 to 8 are found by view id; the root (slot 0) and the flow
 * layout (slot 1) are found through binding tags that are cleared after mapping. The only bound
 * work is setting the flow layout's horizontal and vertical spacing from one dimension resource.
 * That happens in executeBindings when the full-rebind bit is set, which the constructor's
 * invalidateAll call guarantees for the first pass.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;

public class SearchTechnicianBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout llRoot;
    public final android.widget.EditText etKeyword;
    public final cn.lantatix.ui.widget.FlowLayout flowLayout;
    public final android.widget.FrameLayout flLeft;
    public final android.widget.FrameLayout flRight;
    public final android.widget.LinearLayout llyRecommend;
    public final android.support.v7.widget.RecyclerView rvContent;
    public final android.widget.TextView tvBack;
    public final android.widget.TextView tvSearch;

    static {
        // Null because this layout embeds no other binding layout.
        sIncludes = null;
        // Covers only the views reached by id; slot 1 is left out because it is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_left, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.fl_right, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.et_keyword, 6);
        sViewsWithIds.put(R.id.lly_recommend, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
    }

    public SearchTechnicianBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing here is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etKeyword = (android.widget.EditText) bindings[6];
        this.flowLayout = (cn.lantatix.ui.widget.FlowLayout) bindings[1];
        // Removes the binding tag from the flow layout once it has been mapped.
        this.flowLayout.setTag(null);
        this.flLeft = (android.widget.FrameLayout) bindings[2];
        this.flRight = (android.widget.FrameLayout) bindings[4];
        this.llyRecommend = (android.widget.LinearLayout) bindings[7];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[8];
        this.tvBack = (android.widget.TextView) bindings[3];
        this.tvSearch = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets bit 3 and schedules the first executeBindings, which applies the spacing.
        invalidateAll();
    }

    public static SearchTechnicianBinding bind(View view, DataBindingComponent component) {
        // Makes sure the view was inflated from the matching layout.
        if (!"layout/activity_search_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchTechnicianBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the only flag used here. Besides the all-ones start value, this is the
                // only place that sets it, so the spacing is reapplied only after invalidateAll.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 5, 12 and 17 return true but their values are dropped; any other id returns
            // false.
            switch (variableId) {
                // accepted but not bound
                case 5 :
                    break;
                case 12 :
                    break;
                case 17 :
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to route, so this returns false for every
        // input.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so a concurrent invalidateAll is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // getDimension returns a float in pixels for the current display density. Both
            // spacings use the same resource.
            this.flowLayout.setHorizontalSpacing(getRoot().getResources().getDimension(R.dimen.dp_12));
            this.flowLayout.setVerticalSpacing(getRoot().getResources().getDimension(R.dimen.dp_12));
        }
    }
    // pending rebind flags; bit 3: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
