/*
 * Binds an Inform and a Clickable to a swipeable list row: the read state shows or hides an image,
 * a time string fills one text view, and the clickable flag shows or hides another text view. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes
 * a snapshot of the bits and updates only the views whose inputs changed. The Clickable is also
 * registered as an observed field, so its own property notifications reach onFieldChange and set
 * the same bit as calling setClickable. Bit 0x1 is the clickable, 0x4 the inform and 0x10 a full
 * refresh.
 */
package cn.lantatix.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Clickable;
import cn.lantatix.entity.Inform;

import com.daimajia.swipe.SwipeLayout;

public class ItemInformNewBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings resolves every view from this root alone.
     */
    private static final IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Maps the ids of views that carry no binding expression to slots 4 to 7 of the bindings
        // array, after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_wrapper, 4);
        sViewsWithIds.put(R.id.top_wrapper, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }
    // views
    public final LinearLayout bottomWrapper;
    private final ImageView mboundView1;
    private final TextView mboundView3;
    public final SwipeLayout swipeLayout;
    public final LinearLayout topWrapper;
    public final TextView contentView;
    public final TextView mboundView2;
    public final TextView titleView;
    // variables
    private Clickable mClickable;
    private Inform mInform;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the 8 slots of the inflated tree, stores each view and clears the tag on views found
     * through binding tags; views found by id keep theirs. The 1 passed to super is the number of
     * observed local fields, the Clickable at id 0. invalidateAll runs last so the first pass
     * binds everything.
     */
    public ItemInformNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomWrapper = (LinearLayout) bindings[4];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeLayout = (SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.topWrapper = (LinearLayout) bindings[5];
        this.contentView = (TextView) bindings[7];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x10 lies inside both masks 0x11 and 0x14
                // tested in executeBindings, so this one bit refreshes every bound view, and it
                // also overwrites the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is from the first setter or invalidateAll until
        // executeBindings takes and clears the flags.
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
        if (3 == variableId) {
            setClickable((Clickable) variable);
        }
        else if (5 == variableId) {
            setInform((Inform) variable);
        }
        else if (13 == variableId || 15 == variableId) {
            // accepted, but not bound in this layout
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnabled(boolean Enabled) {
    }
    public void setClickable(Clickable Clickable) {
        // Moves the change listener to the new Clickable at local field 0 before storing it, so
        // notifications from an earlier instance stop marking this binding dirty.
        updateRegistration(0, Clickable);
        this.mClickable = Clickable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Unlike the Clickable, the Inform is not registered for notifications. Changes inside an
     * Inform therefore show only after setInform is called again or the binding is invalidated.
     */
    public void setInform(Inform Inform) {
        this.mInform = Inform;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeClickable((Clickable) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties) and the clickable property id trigger a re-bind. Other
     * single-property notifications return false and leave the views as they are.
     */
    private boolean onChangeClickable(Clickable Clickable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String informDealTime = null;
        int clickableInt8Int0 = 0;
        cn.lantatix.entity.Inform inform = mInform;
        int mboundView1AndroidViewViewVISIBLEMboundView1AndroidViewViewGONE = 0;
        boolean informRead = false;
        cn.lantatix.entity.Clickable clickable = mClickable;
        boolean clickableClickable = false;

        // Example: after setClickable only bit 0x1 is set, so this block and the mboundView2
        // update run while the inform block and its two views are skipped. With a null Clickable
        // the flag stays false and mboundView2 becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                if (clickable != null) {
                    // read clickable.clickable
                    clickableClickable = clickable.isClickable();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(clickableClickable) {
                        // These higher bits are set on the local copy only and record which branch
                        // of the condition was taken.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read clickable.clickable ? View.VISIBLE : View.GONE
                clickableInt8Int0 = ((clickableClickable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // A null Inform leaves informRead false and the time null, which makes mboundView1
                // VISIBLE and hands a null text to the mboundView3 adapter.
                if (inform != null) {
                    // read inform.read
                    informRead = inform.isRead();
                    // read inform.dealTime()
                    informDealTime = inform.dealTime();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(informRead) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read inform.read ? View.GONE : View.VISIBLE
                mboundView1AndroidViewViewVISIBLEMboundView1AndroidViewViewGONE = ((informRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written after all values are computed. Each group tests the same mask as the
        // block that computed its values, so a view is touched only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setVisibility(mboundView1AndroidViewViewVISIBLEMboundView1AndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, informDealTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setVisibility(clickableInt8Int0);
        }
    }

    /**
     * The root tag identifies which layout the view was inflated from; any other tag, null
     * included, throws before a binding is built.
     */
    public static ItemInformNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_inform_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformNewBinding(bindingComponent, view);
    }
}
