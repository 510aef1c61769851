/*
 * Fills the header of a recruitment detail view from a RecruitDetail and an employerMode switch.
 * The two inputs arrive through setDetail, setEmployerMode or setVariable, and each one sets its
 * own bit in mDirtyFlags before requesting a rebind. executeBindings reads the bits through two
 * masks. One mask recomputes every text field from the detail. The other flips the visibility of
 * layoutEmployer and layoutAlt. A full rebind sets bit 0x4, which both masks include, so every
 * view is refreshed. Changing only one input leaves the views that depend solely on the other
 * untouched.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.RecruitDetail;

public class OfferDetailHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three icons carry no bound expression, so mapBindings finds them by id and places them
     * at slots 15, 16 and 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_location, 15);
        sViewsWithIds.put(R.id.iv_priority, 16);
        sViewsWithIds.put(R.id.iv_remark, 17);
    }
    // views
    public final android.widget.ImageView ivLocation;
    public final android.widget.ImageView ivPriority;
    public final android.widget.ImageView ivRemark;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvIntroduction;
    private final android.widget.TextView tvPayment;
    private final android.widget.TextView tvNumber;
    private final android.widget.TextView tvRemarks;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvProjectType;
    private final android.widget.TextView tvSkill;
    private final android.widget.TextView tvWorkContent;
    private final android.widget.LinearLayout layoutEmployer;
    private final android.widget.TextView tvSalary;
    private final android.widget.TextView tvPriority;
    public final android.widget.RelativeLayout layoutAlt;
    public final android.widget.TextView tvMatchCount;
    // variables
    private boolean employerMode;
    private RecruitDetail detail;

    // 0x1: employerMode changed, 0x2: detail changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public OfferDetailHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has eighteen slots: the root at 0, the fourteen bound views at 1 to 14, and
        // the id-mapped icons at 15 to 17. Each cast below depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivLocation = (android.widget.ImageView) bindings[15];
        this.ivPriority = (android.widget.ImageView) bindings[16];
        this.ivRemark = (android.widget.ImageView) bindings[17];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIntroduction = (android.widget.TextView) bindings[1];
        this.tvIntroduction.setTag(null);
        this.tvPayment = (android.widget.TextView) bindings[10];
        this.tvPayment.setTag(null);
        this.tvNumber = (android.widget.TextView) bindings[11];
        this.tvNumber.setTag(null);
        this.tvRemarks = (android.widget.TextView) bindings[12];
        this.tvRemarks.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvProjectType = (android.widget.TextView) bindings[4];
        this.tvProjectType.setTag(null);
        this.tvSkill = (android.widget.TextView) bindings[5];
        this.tvSkill.setTag(null);
        this.tvWorkContent = (android.widget.TextView) bindings[6];
        this.tvWorkContent.setTag(null);
        this.layoutEmployer = (android.widget.LinearLayout) bindings[7];
        this.layoutEmployer.setTag(null);
        this.tvSalary = (android.widget.TextView) bindings[8];
        this.tvSalary.setTag(null);
        this.tvPriority = (android.widget.TextView) bindings[9];
        this.tvPriority.setTag(null);
        this.layoutAlt = (android.widget.RelativeLayout) bindings[13];
        this.layoutAlt.setTag(null);
        this.tvMatchCount = (android.widget.TextView) bindings[14];
        this.tvMatchCount.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the text fields and both visibilities are set even
        // before any variable is supplied.
        invalidateAll();
    }

    public static OfferDetailHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this header layout is accepted; anything else throws a
        // RuntimeException that reports the actual tag.
        if (!"layout/item_offer_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfferDetailHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It appears in both the 0x5 and 0x6 masks, so a
                // single assignment refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value of -1 has every bit set, so a binding reports pending work until
            // its first pass clears the flags.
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
            // Id 5 carries the RecruitDetail and id 14 the employer flag. Casting a null or
            // non-Boolean value for id 14 to boolean throws, and unknown ids return false.
            case 5 :
                setDetail((RecruitDetail) variable);
                break;
            case 14 :
                setEmployerMode((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setDetail(RecruitDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask. A new detail therefore rewrites the text views
            // but leaves the two layouts' visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEmployerMode(boolean EmployerMode) {
        this.employerMode = EmployerMode;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask. Toggling the mode re-applies visibility without
            // recomputing any text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Takes and clears the flags atomically, so a setter that runs while views are being
            // written schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean employerMode = this.employerMode;
        java.lang.String detailPayment = null;
        RecruitDetail detail = this.detail;
        int employerModeViewVisibleViewGone = 0;
        int employerModeViewGoneViewVisible = 0;

        // Worked example: after setEmployerMode(true) alone the flags are 0x1. 0x1 & 0x5 is
        // nonzero, so layoutEmployer becomes VISIBLE and layoutAlt GONE. 0x1 & 0x6 is zero, so no
        // text is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (employerMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read employerMode ? View.VISIBLE : View.GONE
            employerModeViewVisibleViewGone = ((employerMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read employerMode ? View.GONE : View.VISIBLE
            employerModeViewGoneViewVisible = ((employerMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        java.lang.String detailProject_type = null;
        java.lang.String detailIntroduction = null;
        java.lang.String detailSalary = null;
        java.lang.String detailAddress = null;
        java.lang.String detailNumberGetResourcesGetStringR_string_personDetailNumber = null;
        java.lang.String detailWork_content = null;
        java.lang.String detailRemarks = null;
        java.lang.String detailMatchPerson = null;
        java.lang.String detailSkill = null;
        java.lang.String detailPriority = null;
        java.lang.String detailFromGetResourcesGetStringR_string_toDetailTo = null;

        // With a null detail every field stays null. Concatenation then yields the text "null" in
        // the time, count and match lines, and the plain fields receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String detailFrom = null;
            java.lang.String detailMatch = null;
            java.lang.String detailTo = null;
            java.lang.String detailNumber = null;
            if (detail != null) {
                detailProject_type = detail.getProject_type();
                detailFrom = detail.getFrom();
                detailIntroduction = detail.getIntroduction();
                detailSalary = detail.getSalary();
                detailAddress = detail.getAddress();
                detailMatch = detail.getMatch();
                detailPayment = detail.getPayment();
                detailTo = detail.getTo();
                detailWork_content = detail.getWork_content();
                detailNumber = detail.getNumber();
                detailSkill = detail.getSkill();
                detailRemarks = detail.getRemarks();
                detailPriority = detail.getPriority();
            }
            // read detail.getFrom() + getString(R.string.to)
            java.lang.String detailFromGetResourcesGetStringR_string_to = detailFrom + getRoot().getResources().getString(R.string.to);
            // read getString(R.string.match_count) + detail.getMatch()
            java.lang.String detailMatchGetResourcesGetStringR_string_match_count = getRoot().getResources().getString(R.string.match_count) + detailMatch;
            // read detail.getNumber() + getString(R.string.person)
            detailNumberGetResourcesGetStringR_string_personDetailNumber = detailNumber + getRoot().getResources().getString(R.string.person);
            // The time line is from, then the "to" resource, then to. For example, from "9:00" and
            // to "18:00" become "9:00", the resource text, then "18:00".
            detailFromGetResourcesGetStringR_string_toDetailTo = detailFromGetResourcesGetStringR_string_to + detailTo;
            // The match line wraps getMatch() between the match_count resource before it and the
            // person resource after it.
            detailMatchPerson = detailMatchGetResourcesGetStringR_string_match_count + getRoot().getResources().getString(R.string.person);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, detailIntroduction);
            // tvPayment receives the raw payment string through ImageBindings.bindPayType.
            // tvRemarks and tvPriority go through BindingAdapters.setCheckNull, and the other text
            // views use plain setText.
            cn.lantatix.util.ImageBindings.bindPayType(this.tvPayment, detailPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, detailNumberGetResourcesGetStringR_string_personDetailNumber);
            cn.lantatix.ui.binding.BindingAdapters.setCheckNull(this.tvRemarks, detailRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, detailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, detailFromGetResourcesGetStringR_string_toDetailTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectType, detailProject_type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkill, detailSkill);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkContent, detailWork_content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalary, detailSalary);
            cn.lantatix.ui.binding.BindingAdapters.setCheckNull(this.tvPriority, detailPriority);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchCount, detailMatchPerson);
        }
        // The two containers are switched in opposite directions, so exactly one of layoutEmployer
        // and layoutAlt is VISIBLE after each pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutEmployer.setVisibility(employerModeViewVisibleViewGone);
            this.layoutAlt.setVisibility(employerModeViewGoneViewVisible);
        }
    }
}
