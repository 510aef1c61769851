/*
 * Shows a job's skill and work content in a list row. setJob, or setVariable with id 5, stores the
 * Job, marks bit 0x1 and requests a rebind. executeBindings later reads both values and writes
 * them into tvSkill and tvWorkContent, putting a string resource in front of the work content.
 * flJob, llyOffer and tvRight are exposed for callers and get no bound values.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.Job;

public class OfferJobBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views without expressions are placed at slots 3, 4 and 5 of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_job, 3);
        sViewsWithIds.put(R.id.lly_offer, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }
    // views
    public final android.widget.FrameLayout flJob;
    public final android.widget.LinearLayout llyOffer;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvSkill;
    private final android.widget.TextView tvWorkContent;
    public final android.widget.TextView tvRight;
    // variables
    private Job job;

    // 0x1: job changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OfferJobBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The six slots are the root at 0, tvSkill at 1, tvWorkContent at 2 and the id-mapped
        // views at 3 to 5. The casts below depend on this arrangement.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flJob = (android.widget.FrameLayout) bindings[3];
        this.llyOffer = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSkill = (android.widget.TextView) bindings[1];
        this.tvSkill.setTag(null);
        this.tvWorkContent = (android.widget.TextView) bindings[2];
        this.tvWorkContent.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Triggers an initial pass, so both text views are written even without a job.
        invalidateAll();
    }

    public static OfferJobBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses views not tagged for this layout by throwing a RuntimeException that includes
        // the actual tag.
        if (!"layout/item_offer_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfferJobBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces any pending flags and still satisfies the 0x3 mask
                // used when binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value of -1 makes the binding report pending work until the first pass.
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
            // Only id 5 maps to a variable. A non-Job value fails the cast, and other ids return
            // false with no change.
            case 5 :
                setJob((Job) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setJob(Job Job) {
        this.job = Job;
        synchronized(this) {
            // The job bit is set before the rebind request, so the scheduled pass sees it.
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
            // Taken and reset atomically, so a job set during binding causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobWork_contentTvWorkContentAndroidStringBarJavaLangObjectNullNullJobWork_content = null;
        java.lang.String jobWork_content = null;
        java.lang.String jobSkill = null;
        Job job = this.job;

        // With a null job both fields stay null. tvSkill receives null, and tvWorkContent receives
        // the bar resource followed by the text "null" from string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {
                if (job != null) {
                    // read job.work_content
                    jobWork_content = job.getWork_content();
                    // read job.skill
                    jobSkill = job.getSkill();
                }
                    // read getString(R.string.bar) + job.work_content
                    jobWork_contentTvWorkContentAndroidStringBarJavaLangObjectNullNullJobWork_content = getRoot().getResources().getString(R.string.bar) + jobWork_content;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written in the same pass, so they always reflect the same Job
            // instance.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkill, jobSkill);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkContent, jobWork_contentTvWorkContentAndroidStringBarJavaLangObjectNullNullJobWork_content);
        }
    }
}
