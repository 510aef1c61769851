/*
 * Binds an Issue to a list row whose single text view shows the issue title. setIssue stores the
 * value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings reacts to
 * either bit through the mask 0x3. No fields are observed, so later changes inside an Issue reach
 * the view only when setIssue or invalidateAll runs again.
 */
package cn.lantatix.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.entity.Issue;

public class ItemIssueBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private Issue mIssue;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemIssueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed local fields and maps 2 slots: the LinearLayout root at 0 and the
        // title text view at 1.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; it replaces the all-ones start value and is covered by
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setIssue((Issue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIssue(Issue Issue) {
        this.mIssue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent setIssue from being
        // lost: its bit lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String issueTitle = null;
        cn.lantatix.entity.Issue issue = mIssue;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no Issue the title stays null, and that null is handed to the text view
                // adapter.
                if (issue != null) {
                    // read issue.title
                    issueTitle = issue.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, issueTitle);
        }
    }

    /**
     * Throws unless the root carries this layout's tag, and a null tag throws too.
     */
    public static ItemIssueBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_issue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIssueBinding(bindingComponent, view);
    }
}
