/*
 * Binds one Employee to a list row: an avatar loaded from a URL into a circular image view, plus
 * name and city labels. setEmployee stores the employee and sets dirty bit 0x1, invalidateAll sets
 * 0x2, and executeBindings reads avatar, name and city once per pass when either bit is set and
 * writes them to the three views. The info and skills layouts are located by id and exposed to
 * callers; this binding writes nothing to them.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Employee;
import cn.lantatix.util.ImageBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTechnicianBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below with the two layouts that have ids but no binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private Employee employee;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final CircleImageView avatarView;
    private final TextView nameView;
    public final TextView cityView;
    public final LinearLayout infoLayout;
    public final LinearLayout skillsLayout;

    static {
        // The untagged layouts go to slots 4 and 5 after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.ll_skills, 5);
    }

    public ItemTechnicianBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indexes 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarView = ((CircleImageView) bindings[1]);
        this.avatarView.setTag(null);
        // Found by id, so its tag is left alone; only tag-located views have their tags cleared.
        this.infoLayout = ((LinearLayout) bindings[4]);
        this.skillsLayout = ((LinearLayout) bindings[5]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.nameView = ((TextView) bindings[2]);
        this.nameView.setTag(null);
        this.cityView = ((TextView) bindings[3]);
        this.cityView.setTag(null);
        setRootTag(root);
        // Forces a first rebind so the row is written even before an employee is set.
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
            case 5 :
                // A value of the wrong type under id 5 fails the Employee cast with
                // ClassCastException.
                setEmployee((Employee) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEmployee(Employee Employee) {
        this.employee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind runs later, so several setters called in a row lead to one executeBindings
        // pass.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together under the lock so a setEmployee arriving
            // mid-bind keeps its bit for the next pass.
            mDirtyFlags = 0;
        }

        java.lang.String city = null;
        java.lang.String name = null;
        java.lang.String avatar = null;

        Employee Employee = this.employee;

        // Either the content bit 0x1 or the refresh bit 0x2 causes all three values to be reread.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no employee, avatar, name and city all stay null, so both labels are
                // cleared and bindImageUrl gets a null URL.
                if (Employee != null) {
                    // read Employee.city
                    city = Employee.getCity();
                    // read Employee.name
                    name = Employee.getName();
                    // read Employee.avatar
                    avatar = Employee.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is null, so no placeholder drawable is supplied for the avatar.
            ImageBindings.bindImageUrl(this.avatarView, avatar, (Drawable) null);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.cityView, city);
        }
    }

    public static ItemTechnicianBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout fails the tag check and throws rather than being cast to this
        // row's views.
        if (!"layout/item_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTechnicianBinding(bindingComponent, view);
    }
}
