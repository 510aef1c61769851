/*
 * Fills a swipeable notice row from an Inform and a showIndicator flag. The Inform supplies the
 * content text, the deal-time text, a time text built from its from and to values through the
 * time_of_work string resource, and an isRead flag that turns the icon INVISIBLE once read;
 * showIndicator shows or removes the time text. setShowIndicator and setInform set bits 0x1 and
 * 0x2 and invalidateAll sets 0x8, so executeBindings tests 0x9 for the indicator and 0xa for the
 * Inform, and each update runs on its own. Variable id 13 is accepted but ignored.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;

public class ItemInformBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id are placed at slots 5, 6 and 7; their tags are not cleared in the
        // constructor, unlike those of the views at slots 0 to 4.
        sViewsWithIds.put(R.id.bottom_wrapper, 5);
        sViewsWithIds.put(R.id.top_wrapper, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
    }
    // views
    public final android.widget.LinearLayout bottomWrapper;
    public final android.widget.TextView contentText;
    public final android.widget.TextView dealTimeText;
    public final android.widget.ImageView iconView;
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    public final android.widget.TextView timeText;
    public final android.widget.LinearLayout topWrapper;
    public final android.widget.TextView detailText;
    // variables
    private boolean mShowIndicator;
    private cn.lantatix.entity.Inform mInform;

    public ItemInformBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the swipe layout root at 0, content 1, icon 2, time 3, deal time 4, then
        // the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomWrapper = (android.widget.LinearLayout) bindings[5];
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.dealTimeText = (android.widget.TextView) bindings[4];
        this.dealTimeText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.swipeLayout = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[7];
        this.topWrapper = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemInformBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/item_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, which both masks, 0x9 and 0xa, include, so the indicator and
                // Inform bindings both re-run.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 goes to setShowIndicator and id 5 to setInform; the boolean cast unboxes, so a
        // null value for id 15 throws NullPointerException.
        if (15 == variableId) {
            setShowIndicator((boolean) variable);
        }
        else if (5 == variableId) {
            setInform((cn.lantatix.entity.Inform) variable);
        }
        else if (13 == variableId) {
            // accepted, but not bound to any view
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.mShowIndicator = showIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setInform(cn.lantatix.entity.Inform Inform) {
        this.mInform = Inform;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets setters that run during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showIndicator = mShowIndicator;
        int showIndicatorViewVISIBLEViewGONE = 0;
        cn.lantatix.entity.Inform inform = mInform;
        java.lang.String informFrom = null;
        java.lang.String informTo = null;
        java.lang.String informContent = null;
        boolean informIsRead = false;
        java.lang.String informDealTime = null;
        java.lang.String androidRootViewsTimeOfWorkInformFromInformToContentName = null;
        int informIsReadViewINVISIBLEViewVISIBLE = 0;

        // 0x9 combines showIndicator and full invalidation, so an Inform change alone does not
        // touch the time text's visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            // The inner test always holds; it records the chosen branch, 0x80 for shown and 0x40
            // for hidden.
            if((dirtyFlags & 0x9L) != 0) {
                if(showIndicator) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read showIndicator ? View.VISIBLE : View.GONE
                showIndicatorViewVISIBLEViewGONE = ((showIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa combines Inform and full invalidation; with a null Inform all texts stay null and
        // isRead stays false, so the icon stays VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (inform != null) {
                    // read inform.from
                    informFrom = inform.getFrom();
                    // read inform.to
                    informTo = inform.getTo();
                    // read inform.content
                    informContent = inform.getContent();
                    // read inform.isRead
                    informIsRead = inform.isRead();
                    // read inform.dealTime()
                    informDealTime = inform.dealTime();
                }
            // Records the isRead branch in bit 0x20 for read and 0x10 for unread; after this, the
            // time text is formatted from the from and to values through the time_of_work
            // resource.
            if((dirtyFlags & 0xaL) != 0) {
                if(informIsRead) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read @string/time_of_work
            androidRootViewsTimeOfWorkInformFromInformToContentName = getRoot().getResources().getString(R.string.time_of_work, informFrom, informTo);

                // read inform.isRead ? View.INVISIBLE : View.VISIBLE
                informIsReadViewINVISIBLEViewVISIBLE = ((informIsRead) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // INVISIBLE hides a read item's icon but keeps its space, so read and unread rows keep
            // the same layout; an unread item shows the icon.
            this.iconView.setVisibility(informIsReadViewINVISIBLEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, androidRootViewsTimeOfWorkInformFromInformToContentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, informContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealTimeText, informDealTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The time text's visibility depends only on showIndicator, so it can be hidden even
            // when the Inform has from and to values; its text and its visibility are set in
            // separate blocks.
            this.timeText.setVisibility(showIndicatorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showIndicator
        flag 1 (0x2L): inform
        flag 3 (0x8L): null
        flag 4 (0x10L): inform.isRead ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): inform.isRead ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): showIndicator ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showIndicator ? View.VISIBLE : View.GONE
    flag mapping end*/
}
