/*
 * Binds a TabBarView.TabBarBuilder to a row of six text views: three show the builder's item
 * labels and three show count texts that are visible only when the builder reports that count.
 * Unlike the list item bindings, the builder is observed: setTab registers it as local field 0,
 * and a change notification with field id 0 sets dirty bit 0x1 so the next rebind rereads
 * everything. invalidateAll sets bit 0x2, and executeBindings reads all values from the builder
 * once and updates texts and visibilities together when either bit is set.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.ui.widget.TabBarView;

public class ViewTabBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all seven views have binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private TabBarView.TabBarBuilder tab;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final TextView fifthView;
    public final TextView sixthView;

    public ViewTabBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used for the tab builder in setTab.
        super(bindingComponent, root, 1);
        // Seven slots: the root layout plus six tagged text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Slots follow the binding tags, not the field names: firstView 1, fourthView 2,
        // secondView 3, fifthView 4, thirdView 5, sixthView 6.
        this.firstView = ((TextView) bindings[1]);
        this.firstView.setTag(null);
        this.secondView = ((TextView) bindings[3]);
        this.secondView.setTag(null);
        this.thirdView = ((TextView) bindings[5]);
        this.thirdView.setTag(null);
        this.fourthView = ((TextView) bindings[2]);
        this.fourthView.setTag(null);
        this.fifthView = ((TextView) bindings[4]);
        this.fifthView.setTag(null);
        this.sixthView = ((TextView) bindings[6]);
        this.sixthView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setTab((TabBarView.TabBarBuilder) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTab(TabBarView.TabBarBuilder Tab) {
        // Registering before storing detaches the listener from any previous builder and attaches
        // one to the new one, or none for null, so only the current builder's changes trigger
        // rebinds.
        updateRegistration(0, Tab);
        this.tab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the builder registered in setTab, the only object observed
                // here.
                return onTabChanged((TabBarView.TabBarBuilder) object, fieldId);
        }
        return false;
    }
    private boolean onTabChanged(TabBarView.TabBarBuilder Tab, int fieldId) {
        switch (fieldId) {
            // any property of the observed builder changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change needs a rebind; other field ids
                // fall through to false and are ignored.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock lets a change notified mid-bind set bit 0x1
            // again for the next pass.
            mDirtyFlags = 0;
        }

        int secondViewCount3VISIBLEGONE = 0;
        java.lang.String item1 = null;
        java.lang.String count3Text = null;
        int fourthViewCount1VISIBLEGONE = 0;
        java.lang.String count1Text = null;
        int fifthViewCount2VISIBLEGONE = 0;
        java.lang.String count2Text = null;
        java.lang.String item2 = null;
        boolean count3 = false;
        boolean count2 = false;
        java.lang.String item3 = null;
        boolean count1 = false;

        TabBarView.TabBarBuilder Tab = this.tab;

        // Bit 0x1 (new or changed builder) or 0x2 (full refresh) triggers a full reread.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no builder, every text stays null and every count flag false, so the three
                // count views end up GONE and all six labels are cleared.
                if (Tab != null) {
                    // read Tab.item1
                    item1 = Tab.getItem1();
                    // read Tab.item2
                    item2 = Tab.getItem2();
                    // read Tab.count3
                    count3 = Tab.hasCount3();
                    // read Tab.count3Text
                    count3Text = Tab.getCount3Text();
                    // read Tab.count1
                    count1 = Tab.hasCount1();
                    // read Tab.count2Text
                    count2Text = Tab.getCount2Text();
                    // read Tab.count1Text
                    count1Text = Tab.getCount1Text();
                    // read Tab.count2
                    count2 = Tab.hasCount2();
                    // read Tab.item3
                    item3 = Tab.getItem3();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(count3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(count1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(count2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read Tab.count3 ? View.VISIBLE : View.GONE
                secondViewCount3VISIBLEGONE = count3 ? View.VISIBLE : View.GONE;
                // read Tab.count1 ? View.VISIBLE : View.GONE
                fourthViewCount1VISIBLEGONE = count1 ? View.VISIBLE : View.GONE;
                // read Tab.count2 ? View.VISIBLE : View.GONE
                fifthViewCount2VISIBLEGONE = count2 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The first three views take the item labels 1 to 3 in order.
            TextViewBindingAdapter.setText(this.firstView, item1);
            TextViewBindingAdapter.setText(this.secondView, item2);
            TextViewBindingAdapter.setText(this.thirdView, item3);
            // The fourth to sixth views take count texts 1 to 3, each paired with its own
            // visibility.
            TextViewBindingAdapter.setText(this.fourthView, count1Text);
            // Example: hasCount1 true and hasCount2 false give fourthView VISIBLE and fifthView
            // GONE; GONE also removes the view's space in the row.
            this.fourthView.setVisibility(fourthViewCount1VISIBLEGONE);
            TextViewBindingAdapter.setText(this.fifthView, count2Text);
            this.fifthView.setVisibility(fifthViewCount2VISIBLEGONE);
            TextViewBindingAdapter.setText(this.sixthView, count3Text);
            // sixthView's visibility comes from count3, held in the local named for secondView.
            this.sixthView.setVisibility(secondViewCount3VISIBLEGONE);
        }
    }

    public static ViewTabBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the view_tab_bar tag; any other view throws.
        if (!"layout/view_tab_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTabBarBinding(bindingComponent, view);
    }
}
