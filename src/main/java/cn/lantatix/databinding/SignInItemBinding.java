/*
 * Shows one attendance record in a row: the worker's name, a pair of radio buttons for normal
 * versus abnormal, and the remarks text. The EmployerAttendance is set through setAttendance, or
 * through setVariable with id 5. Either way a dirty bit is marked and a rebind requested, and
 * executeBindings then reads the record and writes all four views in one pass. Every view is
 * located by its binding tag rather than by id. A null record shows no name or remarks and checks
 * the abnormal button.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.lantatix.R;
import cn.lantatix.entity.EmployerAttendance;

/**
 * Binds item_sign_in: a worker's name, normal (rbMale) or abnormal (rbFemale) attendance, and the remarks.
 */
public class SignInItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id lookup is needed: each view here carries a binding expression and is found through
        // its tag, which mapBindings reads.
        sViewsWithIds = null;
    }

    public final android.widget.EditText etRemarks;
    public final android.widget.TextView nameText;
    public final android.widget.RadioButton rbFemale;
    public final android.widget.RadioButton rbMale;
    public final android.widget.LinearLayout rootLayout;
    private EmployerAttendance attendance;
    // bits 0..0: the variables in declaration order; 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public SignInItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared after mapping, just as the root's is.
        this.nameText.setTag(null);
        this.rbMale = (android.widget.RadioButton) bindings[2];
        this.rbMale.setTag(null);
        this.rbFemale = (android.widget.RadioButton) bindings[3];
        this.rbFemale.setTag(null);
        this.etRemarks = (android.widget.EditText) bindings[4];
        this.etRemarks.setTag(null);
        setRootTag(root);
        // The full flag 0x2 makes the first pass write every view, even before an attendance has
        // been set.
        invalidateAll();
    }

    public static SignInItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SignInItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SignInItemBinding>inflate(inflater, R.layout.item_sign_in, root, attachToRoot, bindingComponent);
    }

    public static SignInItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_sign_in_0".equals(view.getTag())) {
            // A row view without the item_sign_in tag throws here rather than being bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignInItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 5 is the attendance variable's id. Any value that is not an EmployerAttendance fails
            // the cast.
            case 5:
                setAttendance((EmployerAttendance) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAttendance(EmployerAttendance attendance) {
        this.attendance = attendance;
        synchronized (this) {
            // Marks only the variable's bit and leaves any pending invalidate-all in place.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 5 changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public EmployerAttendance getAttendance() {
        return attendance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmployerAttendance attendance = this.attendance;
        // Runs when either the attendance bit 0x1 or the full bit 0x2 is set, so both
        // setAttendance and invalidateAll refresh the row.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String attendanceName = null;
            if (attendance != null) {
                attendanceName = attendance.getName();
            }
            TextViewBindingAdapter.setText(this.nameText, attendanceName);
            // These defaults apply when attendance is null: false and null. The row then shows no
            // name or remarks, and the abnormal button is checked.
            boolean attendanceNormal = false;
            java.lang.String attendanceRemarks = null;
            if (attendance != null) {
                attendanceNormal = attendance.isNormal();
                attendanceRemarks = attendance.getRemarks();
            }
            // The two buttons always get opposite values. If isNormal() returns true, rbMale is
            // checked and rbFemale unchecked; if false, the reverse.
            CompoundButtonBindingAdapter.setChecked(this.rbMale, attendanceNormal);
            CompoundButtonBindingAdapter.setChecked(this.rbFemale, !attendanceNormal);
            TextViewBindingAdapter.setText(this.etRemarks, attendanceRemarks);
        }
    }
}
