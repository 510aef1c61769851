/*
 * Binds a Demand to an expandable offer card. Four text views show the introduction, the detail
 * address, the labelled project type and a formatted time range, and a toggle reads collapse or
 * more depending on the expanded flag. Setters store their value, set a dirty bit (0x1 expanded,
 * 0x2 demand; 0x4 is a full refresh) and request a rebind. executeBindings then recomputes only
 * the texts whose inputs are in the snapshot. The job list, location icon and content layout are
 * exposed only as views found by id, and this class sets nothing on them.
 */
package cn.lantatix.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Demand;

public class ItemOfferBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Views without expressions map from id to slots 6 to 8, after the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_content, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
        sViewsWithIds.put(R.id.rv_job, 8);
    }
    // views
    public final ImageView ivLocation;
    public final LinearLayout contentLayout;
    public final LinearLayout root;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final RecyclerView jobList;
    public final TextView expandToggle;
    // variables
    private boolean mExpanded;
    private Demand mDemand;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemOfferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields. Of the 9 slots, the root, four text views and the toggle carry
        // binding tags and get them cleared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivLocation = (ImageView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.jobList = (RecyclerView) bindings[8];
        this.expandToggle = (TextView) bindings[5];
        this.expandToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both 0x5 and 0x6, so every bound text is refreshed on the first
                // pass.
                mDirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (5 == variableId) {
            setDemand((Demand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Toggling expansion sets only 0x1, which re-renders the toggle label alone; the demand texts
     * are not rebuilt.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Returns the stored flag so a caller can compute the next state, e.g.
     * setExpanded(!getExpanded()).
     */
    public boolean getExpanded() {
        return mExpanded;
    }
    /**
     * Sets 0x2, which rebuilds all demand texts and reruns setCountVisible but leaves the toggle
     * label alone.
     */
    public void setDemand(Demand Demand) {
        this.mDemand = Demand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String demandTo = null;
        java.lang.String demandFrom = null;
        java.lang.String demandDetailAddress = null;
        cn.lantatix.entity.Demand demand = mDemand;
        boolean expanded = mExpanded;
        java.lang.String demandProjectType = null;
        java.lang.String expandedExpandRootResourcesStringCollapseExpandRootResourcesStringMore = null;
        java.lang.String demandIntroduction = null;
        java.lang.String demandProjectTypeTMPProjectType = null;
        java.lang.String demandTMPTimeOfJobDemandFromDemandTo = null;

        // With a null demand every field stays null, yet the resource lookups below still run.
        if ((dirtyFlags & 0x6L) != 0) {

                if (demand != null) {
                    // read demand.project_type
                    demandProjectType = demand.getProject_type();
                    // read demand.from
                    demandFrom = demand.getFrom();
                    // read demand.introduction
                    demandIntroduction = demand.getIntroduction();
                    // read demand.to
                    demandTo = demand.getTo();
                    // read demand.detail_address
                    demandDetailAddress = demand.getDetail_address();
                }

                // project type label followed by demand.project_type
                demandProjectTypeTMPProjectType = getRoot().getResources().getString(R.string.project_type) + demandProjectType;
                // time_of_job formatted with demand.from and demand.to
                demandTMPTimeOfJobDemandFromDemandTo = getRoot().getResources().getString(R.string.time_of_job, demandFrom, demandTo);
        }
        // Example: expanded true sets the local bit 0x10 and picks the collapse string; false sets
        // 0x8 and picks more.
        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read expanded ? R.string.collapse : R.string.more
                expandedExpandRootResourcesStringCollapseExpandRootResourcesStringMore = ((expanded) ? (getRoot().getResources().getString(R.string.collapse)) : (getRoot().getResources().getString(R.string.more)));
        }
        // The demand texts and the count visibility share the 0x6 mask; setCountVisible receives
        // the whole Demand, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, demandIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, demandDetailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, demandProjectTypeTMPProjectType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, demandTMPTimeOfJobDemandFromDemandTo);
            cn.lantatix.ui.binding.BindingAdapters.setCountVisible(this.expandToggle,demand);
        }
        // On a full refresh setCountVisible runs on the toggle before its label is set here.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expandToggle, expandedExpandRootResourcesStringCollapseExpandRootResourcesStringMore);
        }
    }

    /**
     * Throws when the root view does not carry this layout's tag.
     */
    public static ItemOfferBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOfferBinding(bindingComponent, view);
    }
}
