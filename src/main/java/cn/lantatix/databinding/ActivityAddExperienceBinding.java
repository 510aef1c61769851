/*
 * Binds the add-experience screen layout and forwards one TitleBarViewModel into the included
 * title bar binding. The constructor looks the views up by the indices that mapBindings fills.
 * Setting the title bar, or a change the model reports, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, and pushes the
 * model into the included binding only when a relevant bit was set. invalidateAll marks this
 * binding and the included one dirty, so the first pass after construction always binds.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityAddExperienceBinding extends ViewDataBinding  {

    /**
     * Binding index 0, the root, contains an include of view_title_bar whose binding is stored at
     * index 1 of the 8-slot array built by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // Views found by id go to indices 2 to 7; the constructor casts each slot to a widget
        // type, so an index must match the class of the view with that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.rl_time, 3);
        sViewsWithIds.put(R.id.tv_time_header, 4);
        sViewsWithIds.put(R.id.tv_time_content, 5);
        sViewsWithIds.put(R.id.et_duty, 6);
        sViewsWithIds.put(R.id.et_description, 7);
    }
    public final EditText descriptionEdit;
    public final EditText dutyEdit;
    public final EditText nameEdit;
    public final RelativeLayout timeLayout;
    public final TextView timeContentText;
    public final TextView timeHeaderText;
    private TitleBarViewModel mTitleBar;

    /**
     * Bit 0x1 means the title bar changed and 0x2 means rebind everything; the all-ones start
     * value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ViewTitleBarBinding mboundView1;
    private final LinearLayout mboundView0;

    public ActivityAddExperienceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the title bar registers as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.descriptionEdit = (EditText) bindings[7];
        this.dutyEdit = (EditText) bindings[6];
        this.mboundView1 = (ViewTitleBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit = (EditText) bindings[2];
        this.timeContentText = (TextView) bindings[5];
        this.timeHeaderText = (TextView) bindings[4];
        this.timeLayout = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAddExperienceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag, so any other view throws
        // RuntimeException before the index-to-widget casts run.
        if (!"layout/activity_add_experience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddExperienceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3
                // mask in executeBindings, so the model is pushed anyway.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since it is only executed from this
        // binding's executeBindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 21 is the title bar's variable id; any other id changes nothing and returns false.
            case 21 :
                setTitleBar((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setTitleBar(TitleBarViewModel TitleBar) {
        // Registers a listener on the new model as local field 0, so its later property changes
        // come back through onFieldChange.
        updateRegistration(0, TitleBar);
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarViewModel object, int fieldId) {
        // Only fieldId 0 marks the title bar dirty and returns true, which lets the framework
        // request a rebind; any other property id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel titleBar = mTitleBar;

        // For example, flags 0x1 after setTitleBar or 0x2 after invalidateAll both give a nonzero
        // result with 0x3, so the included binding receives the current model even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setModel(titleBar);
        }
        // Runs on every pass, flagged or not, so the title bar's own pending changes are applied
        // together with this layout's.
        mboundView1.executePendingBindings();
    }
}
