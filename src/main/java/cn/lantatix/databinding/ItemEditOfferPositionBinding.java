/*
 * Binds one offer-position list row. setOfferJob stores an OfferJob, marks bit 0x1 and asks for a
 * rebind, and executeBindings then writes the job's skill, work content and count into three text
 * views. The delete and edit containers are exposed to the caller but get no data. Nothing in the
 * row is observed, so a change inside an OfferJob shows only after setOfferJob or invalidateAll is
 * called again.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.OfferJob;

public class ItemEditOfferPositionBinding extends ViewDataBinding {

    /**
     * There are no included layouts. VIEW_IDS puts rlDelete and rlEdit in slots 4 and 5, after the
     * four tagged views in slots 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.rl_delete, 4);
        VIEW_IDS.put(R.id.rl_edit, 5);
    }
    // views
    private final android.widget.LinearLayout llRoot;
    public final android.widget.RelativeLayout rlDelete;
    public final android.widget.RelativeLayout rlEdit;
    public final android.widget.TextView tvSkill;
    private final android.widget.TextView tvCount;
    public final android.widget.TextView tvWorkContent;
    // variables
    private OfferJob offerJob;

    public ItemEditOfferPositionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[3];
        this.tvCount.setTag(null);
        this.rlDelete = (android.widget.RelativeLayout) bindings[4];
        this.rlEdit = (android.widget.RelativeLayout) bindings[5];
        this.tvSkill = (android.widget.TextView) bindings[1];
        this.tvSkill.setTag(null);
        this.tvWorkContent = (android.widget.TextView) bindings[2];
        this.tvWorkContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemEditOfferPositionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_edit_offer_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditOfferPositionBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit. executeBindings tests the mask 0x3, so
                // this bit alone refills every text.
                mDirtyFlags = 0x2L;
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
            // Only id 5 is handled. Other ids return false.
            case 5 :
                setOfferJob((OfferJob) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setOfferJob(OfferJob offerJob) {
        // There is no updateRegistration call here: the OfferJob is read but never observed for
        // changes.
        this.offerJob = offerJob;
        synchronized(this) {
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
            // The flags are taken and cleared in one locked step, so bits set while this pass runs
            // go to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerJobSkillName = null;
        java.lang.String offerJobWorkContentNameGetRootGetResourcesGetStringR2BarOfferJobWorkContentName = null;
        // Stays 0 when offerJob is null, so the count text then begins with 0.
        int offerJobCount = 0;
        java.lang.String stringFormatOfferJobCountGetRootGetResourcesGetStringR2Person = null;
        cn.lantatix.entity.OfferJob offerJob = this.offerJob;

        // Runs on a new OfferJob (0x1) or a full invalidation (0x2). The work-content text is the
        // R.string.bar resource with the work content name appended. The count text is the count
        // joined directly to R.string.person; for example, a count of 3 gives 3 followed by that
        // string with nothing in between.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no offerJob, all three getters are skipped and the locals keep their
                // defaults.
                if (offerJob != null) {
                    // read offerJob.skillName
                    offerJobSkillName = offerJob.getSkillName();
                    // read offerJob.workContentName
                    offerJobWorkContentNameGetRootGetResourcesGetStringR2BarOfferJobWorkContentName = offerJob.getWorkContentName();
                    // read offerJob.count
                    offerJobCount = offerJob.getCount();
                }


                // read @string/bar + offerJob.workContentName
                offerJobWorkContentNameGetRootGetResourcesGetStringR2BarOfferJobWorkContentName = getRoot().getResources().getString(R.string.bar) + offerJobWorkContentNameGetRootGetResourcesGetStringR2BarOfferJobWorkContentName;
                // read offerJob.count + @string/person
                stringFormatOfferJobCountGetRootGetResourcesGetStringR2Person = offerJobCount + getRoot().getResources().getString(R.string.person);
        }
        // Uses the same mask as the read block, so the three texts are always set together from
        // values computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stringFormatOfferJobCountGetRootGetResourcesGetStringR2Person);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkill, offerJobSkillName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkContent, offerJobWorkContentNameGetRootGetResourcesGetStringR2BarOfferJobWorkContentName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerJob
        flag 1 (0x2L): null
    flag mapping end*/
}
