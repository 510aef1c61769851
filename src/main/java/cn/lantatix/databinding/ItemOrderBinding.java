/*
 * Binds one Order.Jobs entry to an order row: introduction, address, skill, a time range, a rating
 * label and a status label, plus an edit icon and the selected state of the inner layout. Nine
 * views are found by binding tag and the content layout by ID. setJobs or setVariable store the
 * jobs object, set a dirty bit and request a rebind, and executeBindings later derives every
 * display value in one pass. Texts and colours for status and rating come from string and colour
 * resources that are looked up through the root view at bind time. mDirtyFlags, guarded by the
 * object lock, is the only state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Order;

public class ItemOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView editIcon;
    public final LinearLayout itemLayout;
    public final TextView ratingText;
    public final TextView statusText;
    private final FrameLayout frame;
    private final TextView introductionText;

    private final TextView addressText;

    private final TextView skillText;

    private final TextView timeText;
    /**
     * This is the one view located by ID rather than by binding tag (see the static block), so its
     * tag is left as it is and executeBindings never writes to it.
     */
    public final LinearLayout contentLayout;
    // variables
    private Order.Jobs jobs;
    // runtime flag
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: index 0 is the root FrameLayout, 1–8 are the bound views, and 9 is filled
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editIcon = (ImageView) bindings[2];
        this.editIcon.setTag(null);
        this.contentLayout = (LinearLayout) bindings[9];
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.introductionText = (TextView) bindings[3];
        this.introductionText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.skillText = (TextView) bindings[5];
        this.skillText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.ratingText = (TextView) bindings[8];
        this.ratingText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the row is bound before setJobs runs; with no jobs, every text is
        // null, the edit icon is GONE and the item is not selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops the initial -1 and any pending 0x1; the result
            // still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a requested rebind has not yet been executed.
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
                setJobs((Order.Jobs) variable);
                variableSet = true;
                break;
            default:
                // Unknown ids are refused, so the caller can tell that this layout declares no
                // such variable.
                variableSet = false;
        }
        return variableSet;
    }

    public void setJobs(Order.Jobs Jobs) {
        // The field is set first, so the rebind scheduled below reads the new object.
        this.jobs = Jobs;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, so there is nothing to react
        // to and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setJobs arriving during
            // binding sets new bits that trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order.Jobs jobs = this.jobs;
        int jobsIsEditEditIconVISIBLEEditIconGONE = 0;
        boolean jobsIsSelected = false;
        String jobsIntroduction = null;
        String jobsRateText = null;
        String jobsStatusJavaLangString2 = null;
        int statusTextTextColorStatusGreenColorStatusTextColor = 0;
        boolean jobsRateZero = false;
        String jobsAddress = null;
        boolean jobsStatusOnGoing = false;
        int ratingTextPrimaryTextColorDimeBlueAndPrimaryTextColorTitleColor = 0;
        String jobsTifromJobstoJobsTimeOfJobbinParams1 = null;
        String jobsSkill = null;
        String jobsFromJavaLangString = null;
        boolean jobsIsEdit = false;
        java.lang.String jobsTo = null;
        java.lang.String jobsStatus = null;
        java.lang.String jobsRate = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Both null checks read the same object, and orderStatus is called in each: the first
            // result drives the onGoing comparison and the second is the status text that is
            // shown.
            if (jobs != null) {
                // read Jobs.from
                jobsFromJavaLangString = jobs.getFrom();
                // read Jobs.status
                jobsStatus = jobs.orderStatus();
                // read Jobs.introduction
                jobsIntroduction = jobs.getIntroduction();
                // read Jobs.rate
                jobsRate = jobs.getRate();
            }
            if (jobs != null) {
                // read Jobs.address
                jobsAddress = jobs.getAddress();
                // read Jobs.status
                jobsStatusJavaLangString2 = jobs.orderStatus();
                // read Jobs.to
                jobsTo = jobs.getTo();
                // read Jobs.isSelected
                jobsIsSelected = jobs.getIsSelected();
                // read Jobs.isEdit
                jobsIsEdit = jobs.isEdit();
                // read Jobs.skill
                jobsSkill = jobs.getSkill();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobsIsEdit) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The status is matched against the localized onGoing string, not a fixed code: when
            // orderStatus returns exactly that text the status label turns dime_blue, and any
            // other text or null keeps titleColor.
            if (jobsStatus != null) {
                // read Jobs.status.equals(@string/onGoing)

                jobsStatusOnGoing =
                        jobsStatus.equals(getRoot().getResources().getString(R.string.onGoing));
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobsStatusOnGoing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Only the exact string "0" counts as unrated: "0" gives the unRated text in
            // titleColor, while "4", "0.0" or a null rate give the rated text in dime_blue.
            if (jobsRate != null) {
                // read Jobs.rate.equals("0")

                jobsRateZero = jobsRate.equals("0");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobsRateZero) {
                    dirtyFlags |= 0x20L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L;
                }
            }
            // read @string/time_of_job(Jobs.from,Jobs.to)
            jobsTifromJobstoJobsTimeOfJobbinParams1 =
                    getRoot().getResources()
                            .getString(R.string.time_of_job, jobsFromJavaLangString, jobsTo);


            // read Jobs.isEdit ? View.VISIBLE : View.GONE
            jobsIsEditEditIconVISIBLEEditIconGONE = jobsIsEdit ? View.VISIBLE : View.GONE;


            // read status is onGoing ? @color/dime_blue : @color/titleColor
            statusTextTextColorStatusGreenColorStatusTextColor =
                    jobsStatusOnGoing ?
                            getColorFromResource(getRoot(), R.color.dime_blue) :
                            getColorFromResource(getRoot(), R.color.titleColor);


            // read Jobs.rate.equals("0") ? @string/unRated : @string/rated
            jobsRateText = jobsRateZero ?
                    getRoot().getResources().getString(R.string.unRated) :
                    getRoot().getResources().getString(R.string.rated);


            // read Jobs.rate.equals("0") ? @color/titleColor : @color/dime_blue
            ratingTextPrimaryTextColorDimeBlueAndPrimaryTextColorTitleColor =
                    jobsRateZero ?
                            getColorFromResource(getRoot(), R.color.titleColor) :
                            getColorFromResource(getRoot(), R.color.dime_blue);
        }
        // Every view update below uses values computed from the same snapshot, and none runs
        // unless the setter or invalidateAll marked the row.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editIcon.setVisibility(jobsIsEditEditIconVISIBLEEditIconGONE);
            // The item layout's selected state, which Android passes on to its children, mirrors
            // getIsSelected.
            this.itemLayout.setSelected(jobsIsSelected);
            TextViewBindingAdapter.setText(this.introductionText, jobsIntroduction);
            TextViewBindingAdapter.setText(this.addressText, jobsAddress);
            TextViewBindingAdapter.setText(this.skillText, jobsSkill);
            TextViewBindingAdapter.setText(this.timeText, jobsTifromJobstoJobsTimeOfJobbinParams1);
            TextViewBindingAdapter.setText(this.ratingText, jobsRateText);
            this.ratingText.setTextColor(ratingTextPrimaryTextColorDimeBlueAndPrimaryTextColorTitleColor);
            // This text comes from the second orderStatus call, while the colour on the next line
            // was decided from the first call's value.
            TextViewBindingAdapter.setText(this.statusText, jobsStatusJavaLangString2);
            this.statusText.setTextColor(statusTextTextColorStatusGreenColorStatusTextColor);
        }
    }

    public static ItemOrderBinding bind(android.view.View view,
                                        android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root inflated from another layout before the constructor casts its views.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        // Maps the lly_content ID to slot 9 so mapBindings can find the content layout without a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly_content, 9);
    }

}
