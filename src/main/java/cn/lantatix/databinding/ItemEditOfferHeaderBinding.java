/*
 * Binds the header of the offer-editing screen. Its only bound value is showSummary, which decides
 * whether the edit hint is shown. The summary, type, date, city, address and pay-type rows are
 * exposed as public fields, found by resource id, for callers to fill in and wire up themselves.
 * setShowSummary marks bit 1 and invalidateAll marks bit 4, and executeBindings reacts to either.
 * On the first pass showSummary is still false, so the hint starts hidden.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;

public class ItemEditOfferHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 2 to 15, so those views are found by id and have no binding tag
     * to clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivAddress;
    private long mDirtyFlags = -1;
    private final LinearLayout llRoot;
    private boolean showSummary;
    private final TextView tvEditHint;
    public final RelativeLayout rlAddress;
    public final RelativeLayout rlCity;
    public final RelativeLayout rlDate;
    public final RelativeLayout rlPayType;
    public final RelativeLayout rlSummary;
    public final RelativeLayout rlType;
    public final TextView tvAddress;
    public final TextView tvAddressTitle;
    public final TextView tvCity;
    public final TextView tvDate;
    public final TextView tvPayType;
    public final TextView tvSummary;
    public final TextView tvType;

    static {
        sViewsWithIds.put(R.id.rl_summary, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
        sViewsWithIds.put(R.id.rl_type, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.rl_date, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.rl_city, 8);
        sViewsWithIds.put(R.id.tv_city, 9);
        sViewsWithIds.put(R.id.rl_address, 10);
        sViewsWithIds.put(R.id.tv_address_title, 11);
        sViewsWithIds.put(R.id.iv_address, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.rl_pay_type, 14);
        sViewsWithIds.put(R.id.tv_pay_type, 15);
    }

    public ItemEditOfferHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Of the 16 slots, only 0 (root) and 1 (edit hint) come from binding tags, which is why
        // only those two have setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivAddress = (ImageView) bindings[12];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvEditHint = (TextView) bindings[1];
        this.tvEditHint.setTag(null);
        this.rlAddress = (RelativeLayout) bindings[10];
        this.rlCity = (RelativeLayout) bindings[8];
        this.rlDate = (RelativeLayout) bindings[6];
        this.rlPayType = (RelativeLayout) bindings[14];
        this.rlSummary = (RelativeLayout) bindings[2];
        this.rlType = (RelativeLayout) bindings[4];
        this.tvAddress = (TextView) bindings[13];
        this.tvAddressTitle = (TextView) bindings[11];
        this.tvCity = (TextView) bindings[9];
        this.tvDate = (TextView) bindings[7];
        this.tvPayType = (TextView) bindings[15];
        this.tvSummary = (TextView) bindings[3];
        this.tvType = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 5 is accepted without storing anything. Id 20 must carry a non-null Boolean, because a
     * null would throw a NullPointerException when unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                return true;
            case 20:
                setShowSummary(((Boolean) variable).booleanValue());
                return true;
            default:
                return false;
        }
    }

    public void setShowSummary(boolean ShowSummary) {
        this.showSummary = ShowSummary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int tvEditHintVisibilityShowSummary1Visible0Gone = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean showSummary = this.showSummary;
        // Mask 5 is the showSummary bit plus the full-rebind bit.
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags = showSummary ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // The values are the standard View visibility constants: true gives VISIBLE (0) and
            // false gives GONE (8). For example, setShowSummary(false) gives flags 1, and 1 & 5
            // sets the hint to GONE, so it takes up no space.
            if (showSummary) {
                tvEditHintVisibilityShowSummary1Visible0Gone = 0;
            } else {
                tvEditHintVisibilityShowSummary1Visible0Gone = 8;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.tvEditHint.setVisibility(tvEditHintVisibilityShowSummary1Visible0Gone);
        }
    }

    /**
     * Throws with the unexpected tag when the root does not carry this layout's tag.
     */
    public static ItemEditOfferHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_edit_offer_header_0".equals(view.getTag())) {
            return new ItemEditOfferHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
