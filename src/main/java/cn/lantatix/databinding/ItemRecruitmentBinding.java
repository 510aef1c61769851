/*
 * Binds one RecommendJobs.Jobs to a recruitment row: introduction, address, skill and a time range
 * made from the from and to values with the time_of_job format string. Five views are reached by
 * binding tag and three by ID: the avatar, the recruit layout and the time label. These three are
 * public fields, and executeBindings does not write to them. setJobs or setVariable store the
 * object and request a rebind. executeBindings then snapshots and clears mDirtyFlags under the
 * object lock and updates the four texts.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.RecommendJobs;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemRecruitmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private cn.lantatix.entity.RecommendJobs.Jobs mJobs;
    // runtime flag
    private long mDirtyFlags = -1L;
    /**
     * Slot 7 comes from sViewsWithIds, and this binding sets no image on it.
     */
    public final CircleImageView avatar;
    /**
     * Slot 5, found by ID, so its tag is left as it is.
     */
    public final LinearLayout recruitLayout;
    /**
     * Slot 6; the formatted time range goes to mboundView4, not to this label.
     */
    public final TextView timeLabel;


    public ItemRecruitmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0–4 are tagged, and 5–7 come from the ID table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[7];
        this.recruitLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.timeLabel = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the first bind; setJobs adds 0x1, and executeBindings reacts to either
            // one through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the variable bound by this layout
            case 5:
                setJobs((cn.lantatix.entity.RecommendJobs.Jobs) variable);
                variableSet = true;
                break;
            default:
                // Ids other than the declared one are refused, so callers learn that this layout
                // does not bind them.
                variableSet = false;
        }
        return variableSet;
    }

    public void setJobs(RecommendJobs.Jobs Jobs) {
        // Written before the dirty bit, so the requested rebind sees the new value.
        this.mJobs = Jobs;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset happen together under the lock, so the bit from a setJobs that
            // arrives during binding is not lost.
            mDirtyFlags = 0;
        }
        cn.lantatix.entity.RecommendJobs.Jobs jobs = mJobs;
        String jobsFromJavaLangString = null;
        String jobsIntroduction = null;
        String jobsAddress = null;
        java.lang.String jobsAddressJobsTo0 = null;
        String jobsSkill = null;
        java.lang.String jobsTifromJobstoJobsTimeOfJobbinParams6 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // For null jobs every getter is skipped and all five values stay null, yet the time
            // string is still formatted from them.
            if (jobs != null) {
                // read jobs.from
                jobsFromJavaLangString = jobs.getFrom();
                // read jobs.introduction
                jobsIntroduction = jobs.getIntroduction();
                // read jobs.address
                jobsAddress = jobs.getAddress();
                // read jobs.to
                jobsAddressJobsTo0 = jobs.getTo();
                // read jobs.skill
                jobsSkill = jobs.getSkill();
            }
            // read @string/time_of_job(jobs.from,jobs.to)
            jobsTifromJobstoJobsTimeOfJobbinParams6 =
                    getRoot().getResources()
                            .getString(R.string.time_of_job, jobsFromJavaLangString, jobsAddressJobsTo0);
        }
        // Views change only when a 0x1 or 0x2 bit was seen.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, jobsIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, jobsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jobsSkill);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, jobsTifromJobstoJobsTimeOfJobbinParams6);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID is paired with the slot the constructor reads for it, so changing one side needs
        // the other.
        sViewsWithIds.put(R.id.lly_recruit, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.ci_avatar, 7);
    }

    public static ItemRecruitmentBinding bind(android.view.View view,
                                              android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root inflated from another layout.
        if (!"layout/item_recruitment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecruitmentBinding(bindingComponent, view);
    }

}
