/*
 * Binds a registration choice screen: a radio group with two buttons and a next text view, plus an
 * included title bar that receives the TitleBarViewModel. setTitleBarModel and changes to the
 * observed model set bit 1, and invalidateAll sets bit 4. executeBindings passes the model on when
 * mask 5 matches and flushes the title bar's pending work on every pass. The radio group, buttons
 * and next view are only looked up by id, so callers read and handle them directly.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.TitleBarViewModel;

public class RegisterChooseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the included title bar, 2 the radio group, 3 and 4 its
        // buttons, and 5 the next text.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_choose, 2);
        sViewsWithIds.put(R.id.rb_techie, 3);
        sViewsWithIds.put(R.id.rb_needing, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }

    public final RadioButton rbNeeding;
    public final RadioButton rbTechie;
    public final RadioGroup rgChoose;
    private long mDirtyFlags;
    private TitleBarViewModel mTitleBarModel;
    private final LinearLayout mboundView0;
    private final ViewTitleBarBinding mboundView1;
    public final TextView tvNext;

    public RegisterChooseBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, slot 0, which holds the title bar model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewTitleBarBinding) bindings[1];
        this.rbNeeding = (RadioButton) bindings[4];
        this.rbTechie = (RadioButton) bindings[3];
        this.rgChoose = (RadioGroup) bindings[2];
        this.tvNext = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial flag value with bit 4 and schedules the first pass, so the title
        // bar gets its model even before any setter runs.
        invalidateAll();
    }

    public static RegisterChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag ends in a
        // RuntimeException that quotes the tag.
        if ("layout/activity_register_choose_0".equals(view.getTag())) {
            return new RegisterChooseBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    /**
     * Field id 0 from the observed model sets bit 1 and returns true so a rebind follows; any
     * other id is ignored.
     */
    private boolean onChangeTitleBarModel(TitleBarViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setTitleBarModel(TitleBarViewModel object) {
        // Moves observable slot 0 to the new model before storing it.
        updateRegistration(0, object);
        this.mTitleBarModel = object;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a change arriving mid-pass sets bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleBarViewModel titleBarModel = this.mTitleBarModel;
        // Mask 5 is bit 1, a new or changed model, together with bit 4, a full invalidation.
        if ((dirtyFlags & 5) != 0) {
            this.mboundView1.setModel(titleBarModel);
        }
        // Runs on every pass, so the title bar's own changes are applied even when mask 5 did not
        // match.
        this.mboundView1.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.mboundView1.hasPendingBindings()) ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is this class's full-invalidate bit; it falls inside mask 5, and the title bar
            // is invalidated as well.
            this.mDirtyFlags = 4;
        }
        this.mboundView1.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarModel((TitleBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 21 stores the title bar model; unknown ids return false.
        switch (variableId) {
            case 8:
                // Variable 8 is accepted but not used by any binding here
                return true;
            case 21:
                setTitleBarModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }
}
