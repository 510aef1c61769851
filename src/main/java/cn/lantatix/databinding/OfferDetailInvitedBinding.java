/*
 * Writes a row title for invitations, made of a person name placed between two string resources. A
 * caller sets the name with setPersonName or setVariable(5, ...). That marks bit 0x1 and requests
 * a rebind, and executeBindings consumes the bits to update tvTitle. The flag word is shared
 * between the setters and the binding pass and is guarded by the instance lock. rvContent and
 * tvMore are mapped by id and not bound here.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;

public class OfferDetailInvitedBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Records that tvMore and rvContent have ids but no expressions, and assigns them slots 2 and
     * 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvContent;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMore;
    // variables
    private String personName;

    // 0x1: personName changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OfferDetailInvitedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, tvTitle, then the two id-mapped views. The casts assume the layout
        // provides views of these types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Makes sure a first pass runs, so the title is set even when no name is provided.
        invalidateAll();
    }

    public static OfferDetailInvitedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException quoting the found tag when the view does not belong to this
        // layout.
        if (!"layout/item_offer_detail_invited_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfferDetailInvitedBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit. That bit is inside the 0x3 mask, so
                // the title is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so pending work is reported before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 5 is the only accepted variable; a wrong type fails the String cast, and other
            // ids return false.
            case 5 :
                setPersonName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPersonName(String PersonName) {
        this.personName = PersonName;
        synchronized(this) {
            // ORs in the name bit, so a full rebind that is already pending is not cancelled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a name set during the pass triggers a further
            // rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personName = this.personName;
        java.lang.String personNameTvTitleAndroidStringInvitedJavaLangObjectNullNullPersonStringPersonName = null;

        // Runs on a name change or a full rebind. A null name is rendered by Java concatenation as
        // "null" between the two resources.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read getString(R.string.invited) + personName
                    java.lang.String invitedPersonName = getRoot().getResources().getString(R.string.invited) + personName;
                    // read (getString(R.string.invited) + personName) + getString(R.string.person)
                    personNameTvTitleAndroidStringInvitedJavaLangObjectNullNullPersonStringPersonName = invitedPersonName + getRoot().getResources().getString(R.string.person);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, personNameTvTitleAndroidStringInvitedJavaLangObjectNullNullPersonStringPersonName);
        }
    }
}
