/*
 * Binds a three-tab bar layout: it sets the three tab texts from a TwoTabBarView.TabLabels model
 * and exposes the tab texts and the back icon to callers. setModel stores the labels, sets bit 0x1
 * and requests a rebind. executeBindings clears the flags and, when bit 0x1 or the full-rebind bit
 * 0x2 is set, writes item1, item2 and item3 into the three text views.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TwoTabBarView;

public class ViewTwoTabBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the back icon is found by id, at index 4, because it has no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
    }

    // views
    public final TextView tab1Text;
    public final TextView tab2Text;
    public final TextView tab3Text;
    private final LinearLayout rootLayout;
    // variables
    private TwoTabBarView.TabLabels model;
    // runtime
    private long dirtyFlags = -1;
    public final ImageView backIcon;

    public ViewTwoTabBarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so the labels object is never registered. Changes made inside it
        // show only after setModel or invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tab1Text = (TextView) bindings[1];
        this.tab1Text.setTag(null);
        this.tab2Text = (TextView) bindings[2];
        this.tab2Text.setTag(null);
        this.tab3Text = (TextView) bindings[3];
        this.tab3Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewTwoTabBarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_two_tab_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTwoTabBarBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the model
            case 2:
                setModel((cn.lantatix.ui.widget.TwoTabBarView.TabLabels) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TwoTabBarView.TabLabels model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered for observation, no field change ever arrives, so this always
        // declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String item2Model = null;
        java.lang.String item1Model = null;
        cn.lantatix.ui.widget.TwoTabBarView.TabLabels model = this.model;
        java.lang.String item3Model = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three strings null, so the tabs are set to null text.
            if (model != null) {
                // read model.item2
                item2Model = model.getItem2();
                // read model.item1
                item1Model = model.getItem1();
                // read model.item3
                item3Model = model.getItem3();
            }
        }
        // Mask 0x3 covers setModel (0x1) and invalidateAll (0x2). For example, after construction
        // followed by setModel the flags are 0x3 and all three tabs are written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tab1Text, item1Model);
            TextViewBindingAdapter.setText(this.tab2Text, item2Model);
            TextViewBindingAdapter.setText(this.tab3Text, item3Model);
        }
    }
}
