/*
 * Binds the employer info header. setDetail stores an EmployerDetail.Detail, and executeBindings
 * copies its avatar, email, address and company name into the views. It also fills the three tab
 * titles of tabBar from string resources. The work is split by dirty bit: detail fields refresh on
 * bit 0x1 or a full invalidation, while tab titles are read and set only on a full invalidation
 * (0x4). No object is observed, so edits inside a Detail appear only after setDetail or
 * invalidateAll.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.EmployerDetail;

public class ItemEmployerInfoHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The rating bar, profile text and recruit container are found by id into slots 6 to 8.
        // This binding gives them no data.
        VIEW_IDS.put(R.id.rating_grade, 6);
        VIEW_IDS.put(R.id.tv_company_profile, 7);
        VIEW_IDS.put(R.id.lly_recruit, 8);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.widget.LinearLayout llRecruit;
    private final android.widget.LinearLayout llRoot;
    public final android.widget.RatingBar ratingGrade;
    public final cn.lantatix.ui.widget.TabBarView tabBar;
    public final android.widget.TextView tvCompanyProfile;
    private final android.widget.TextView tvEmail;
    private final android.widget.TextView tvCompanyAddress;
    public final android.widget.TextView tvCompanyName;
    // variables
    private EmployerDetail.Detail detail;

    public ItemEmployerInfoHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, which matches onFieldChange returning false in every
        // case.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.llRecruit = (android.widget.LinearLayout) bindings[8];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[3];
        this.tvEmail.setTag(null);
        this.tvCompanyAddress = (android.widget.TextView) bindings[4];
        this.tvCompanyAddress.setTag(null);
        this.ratingGrade = (android.widget.RatingBar) bindings[6];
        this.tabBar = (cn.lantatix.ui.widget.TabBarView) bindings[5];
        this.tabBar.setTag(null);
        this.tvCompanyProfile = (android.widget.TextView) bindings[7];
        this.tvCompanyName = (android.widget.TextView) bindings[2];
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemEmployerInfoHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_employer_info_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmployerInfoHeaderBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 selects both groups: the tab titles directly, and the detail fields through
                // the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 stores the detail and schedules a rebind.
            case 6 :
                setDetail((EmployerDetail.Detail) variable);
                break;
            // Id 5 returns true, but its value is neither stored nor bound.
            case 5 :
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setDetail(EmployerDetail.Detail detail) {
        // The Detail is not registered for changes. Only this setter and invalidateAll refresh the
        // header.
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // The copy taken here is all this pass works from. Setters that run meanwhile set
            // fresh bits in mDirtyFlags for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String detailEmail = null;
        java.lang.String detailCompanyAddress = null;
        java.lang.String detailCompanyName = null;
        java.lang.String detailAvatar = null;
        cn.lantatix.entity.EmployerDetail.Detail detail = this.detail;
        java.lang.String stringRecruitGetRootGetResourcesGetStringR2OfferProfile = null;
        java.lang.String stringRecruitGetRootGetResourcesGetStringR2OfferNow = null;
        java.lang.String stringRecruitGetRootGetResourcesGetStringR2OfferDone = null;

        // 0x5 means the detail changed (0x1) or everything was invalidated (0x4). With a null
        // detail, all four values stay null and are bound as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (detail != null) {
                    // read detail.email
                    detailEmail = detail.getEmail();
                    // read detail.companyAddress
                    detailCompanyAddress = detail.getCompanyAddress();
                    // read detail.companyName
                    detailCompanyName = detail.getCompanyName();
                    // read detail.avatar
                    detailAvatar = detail.getAvatar();
                }
        }
        // Tab titles depend only on resources, so they are read on a full invalidation and not on
        // every detail change.
        if ((dirtyFlags & 0x4L) != 0) {



                // read @string/offer_open
                stringRecruitGetRootGetResourcesGetStringR2OfferProfile = getRoot().getResources().getString(R.string.offer_open);
                // read @string/offer_now
                stringRecruitGetRootGetResourcesGetStringR2OfferNow = getRoot().getResources().getString(R.string.offer_now);
                // read @string/offer_done
                stringRecruitGetRootGetResourcesGetStringR2OfferDone = getRoot().getResources().getString(R.string.offer_done);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar URL goes through the app's ImageBindings.bindImageUrl with a null
            // drawable as its third argument.
            cn.lantatix.util.ImageBindings.bindImageUrl(this.ivAvatar, detailAvatar, (Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, detailEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyAddress, detailCompanyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, detailCompanyName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // item1, item2 and item3 receive the offer_open, offer_now and offer_done strings, in
            // that order.
            this.tabBar.setItem1(stringRecruitGetRootGetResourcesGetStringR2OfferProfile);
            this.tabBar.setItem2(stringRecruitGetRootGetResourcesGetStringR2OfferNow);
            this.tabBar.setItem3(stringRecruitGetRootGetResourcesGetStringR2OfferDone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
