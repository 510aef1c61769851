/*
 * Binds one RecommendJobs.Jobs to a recommendation row with four texts: introduction, address,
 * skill and a time range built from the from and to values through the time_of_job format string.
 * Five views come from binding tags and two more, the recruit layout and the time label, from
 * their IDs; those two are public, but executeBindings leaves them untouched. setJobs or
 * setVariable store the jobs object and request a rebind. executeBindings then reads and clears
 * mDirtyFlags under the object lock before writing the texts.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.RecommendJobs;

public class ItemRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private RecommendJobs.Jobs mJobs;
    // runtime flag
    private long mDirtyFlags = -1L;
    /**
     * Found by ID (slot 5) rather than by binding tag, so its tag is not cleared and no binding
     * writes to it.
     */
    public final LinearLayout recruitLayout;
    /**
     * Slot 6, also found by ID; this binding does not set its text, and the time range goes to
     * mboundView4 instead.
     */
    public final TextView timeLabel;


    public ItemRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0–4 are tagged views, while 5 and 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
            // Full-rebind bit; with no jobs set yet, the first pass writes null texts and formats
            // the time string with two null arguments.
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
                setJobs((RecommendJobs.Jobs) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setJobs(RecommendJobs.Jobs Jobs) {
        // The field is set first, then the dirty bit, so the scheduled rebind reads the new jobs.
        this.mJobs = Jobs;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no rebind is triggered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so that bits set during binding survive to the next pass.
            mDirtyFlags = 0;
        }
        RecommendJobs.Jobs jobs = mJobs;
        String jobsFromJavaLangString = null;
        String jobsIntroduction = null;
        String jobsSkill = null;
        java.lang.String jobsTo1 = null;
        java.lang.String jobsAddress = null;
        String jobsTifromJobstoJobsTimeOfJobbinParams6 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // All five getters are skipped for null jobs, which leaves each value null.
            if (jobs != null) {
                // read jobs.from
                jobsFromJavaLangString = jobs.getFrom();
                // read jobs.introduction
                jobsIntroduction = jobs.getIntroduction();
                // read jobs.skill
                jobsSkill = jobs.getSkill();
                // read jobs.to
                jobsTo1 = jobs.getTo();
                // read jobs.address
                jobsAddress = jobs.getAddress();
            }
            // read @string/time_of_job(jobs.from,jobs.to)
            jobsTifromJobstoJobsTimeOfJobbinParams6 =
                    getRoot().getResources().getString(R.string.time_of_job, jobsFromJavaLangString, jobsTo1);
        }
        // Texts are written only when a 0x1 or 0x2 bit was seen; otherwise the views keep their
        // last values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, jobsIntroduction);
            TextViewBindingAdapter.setText(this.mboundView2, jobsAddress);
            TextViewBindingAdapter.setText(this.mboundView3, jobsSkill);
            TextViewBindingAdapter.setText(this.mboundView4, jobsTifromJobstoJobsTimeOfJobbinParams6);
        }
    }

    static {
        sIncludes = null;
        // Each ID maps to the slot the constructor reads back as recruitLayout and timeLabel, so
        // changing one side means changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_recruit, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    public static ItemRecommendBinding bind(android.view.View view,
                                            android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root from another layout before any cast.
        if (!"layout/item_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendBinding(bindingComponent, view);
    }

}
