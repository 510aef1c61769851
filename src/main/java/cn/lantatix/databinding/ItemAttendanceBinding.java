/*
 * Shows one attendance record as a row with date, remarks and a status whose text color depends on
 * the raw status. setAttendance, or setVariable with id 5, stores the record, sets a dirty bit and
 * requests a rebind. executeBindings then reads the record's fields once and writes the three text
 * views together. The record is not observed, so later changes inside the same object show up only
 * after setAttendance or invalidateAll is called again.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;

public class ItemAttendanceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the time row has an id slot; the three text views take slots 1 to 3 because they
        // carry expressions.
        sViewsWithIds.put(cn.lantatix.R.id.lly_time, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView remarksText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView dateText;
    public final android.widget.LinearLayout timeLayout;
    // variables
    private cn.lantatix.entity.Attendance attendance;

    public ItemAttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the record is a plain object with no change listener.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.timeLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarksText = (android.widget.TextView) bindings[2];
        this.remarksText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        setRootTag(root);
        // Leaves the catch-all bit set so the first pass writes the views even when no record has
        // been set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                // Id 5 is cast to an Attendance; any other id returns false.
                setAttendance((cn.lantatix.entity.Attendance) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setAttendance(cn.lantatix.entity.Attendance Attendance) {
        // Only the reference is stored; its fields are read later, in executeBindings.
        this.attendance = Attendance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean statusNormal = false;
        int statusColor = 0;
        java.lang.String statusTranslate = null;
        java.lang.String date = null;
        java.lang.String status = null;
        java.lang.String remarks = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lantatix.entity.Attendance attendance = this.attendance;

        // Mask 0x3 matches either a new record (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all four strings stay null, so the texts are cleared and the
                // status color falls back to titleColor.
                if (attendance != null) {
                    // read attendance.statusTranslate()
                    statusTranslate = attendance.statusTranslate();
                    // read attendance.date
                    date = attendance.getDate();
                    // read attendance.status
                    status = attendance.getStatus();
                    // read attendance.remarks
                remarks = attendance.getRemarks();
            }


                // read attendance.status.equals("normal")
                statusNormal = (status) != null ? status.equals("normal") : false;
            // Setting 0x8 or 0x4 on the local copy marks which color branch was chosen.
            if((dirtyFlags & 0x3L) != 0) {
                if(statusNormal) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // a "normal" status is shown in dime_blue, any other in titleColor
                statusColor = statusNormal ? getColorFromResource(getRoot(), R.color.dime_blue) : getColorFromResource(getRoot(), R.color.titleColor);
        }
        // All three texts and the color are written together, so a row never shows the date of one
        // record next to the status of another.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarksText, remarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTranslate);
            // statusColor is already a resolved color value, not a resource id, so it goes
            // straight to setTextColor.
            this.statusText.setTextColor(statusColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendance
        flag 1 (0x2L): null
        flag 2 (0x4L): attendance.status is not "normal"
        flag 3 (0x8L): attendance.status.equals("normal")
    flag mapping end*/
    public static ItemAttendanceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this marker is refused with a RuntimeException before any
        // casting.
        if (!"layout/item_attendence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttendanceBinding(bindingComponent, view);
    }

}
