/*
 * Binds one RecruitEmployee to a row that holds a round avatar image, a name text and a status
 * icon. The constructor collects the four tagged views through mapBindings and then calls
 * invalidateAll. setEmployee or setVariable store the employee and mark it dirty, and
 * executeBindings later reads the flags, derives the values and pushes them into the views.
 * mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it happens under the object lock. bind wraps an already
 * inflated root and rejects a root whose tag does not name this layout.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.entity.RecruitEmployee;
import cn.lantatix.util.ImageBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.galvafen.library.util.Strings;

public class ItemOfferTechnicianBinding extends ViewDataBinding {
    /**
     * Both tables are null because the layout has no included layouts and no views found by ID
     * alone, so mapBindings finds all four views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final CircleImageView mboundView1;
    // variables
    private RecruitEmployee mEmployee;
    // runtime flag
    private long mDirtyFlags = -1L;
    public final ImageView statusIcon;
    private final TextView mboundView3;


    public ItemOfferTechnicianBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root LinearLayout, 1 the avatar, 2 the status icon and 3 the name text;
        // each tag is cleared once mapBindings has used it to place the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even if setEmployee is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; it is assigned rather than ORed, which also
            // replaces the -1 set in the field declaration, and executeBindings treats it like the
            // setter's 0x1 because it tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind was requested that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the variable bound by this layout
            case 5:
                setEmployee((RecruitEmployee) variable);
                variableSet = true;
                break;
            default:
                // Returning false reports that this layout declares no variable with that id.
                variableSet = false;
        }
        return variableSet;
    }

    public void setEmployee(RecruitEmployee Employee) {
        // The reference is written before the dirty bit is set, so the rebind requested below
        // reads the new employee.
        this.mEmployee = Employee;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so there is nothing to react to and false
        // means no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter call made while binding runs sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecruitEmployee employee = mEmployee;
        String jobsStatusJavaLangString0 = null;
        int jobsStatusAvatarViewVISIBLEViewGONE = 0;
        String jobsStatusName = null;
        boolean jobsStatusJavaLangStringOne0 = false;
        String jobsStatusAvatar = null;
        int jobsStatusOneConfirm = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null employee leaves confirm at 0 and name and avatar at null, so the row gets a
            // GONE icon, null name text and a null image URL.
            if (employee != null) {
                // read Employee.confirm
                jobsStatusOneConfirm = employee.getConfirm();
                // read Employee.name
                jobsStatusName = employee.getName();
                // read Employee.avatar
                jobsStatusAvatar = employee.getAvatar();
            }


            // The int becomes text only to be compared with "1": confirm 1 gives "1" and the icon
            // becomes VISIBLE, while confirm 0, 2 or a null employee give other text and the icon
            // becomes GONE.
            jobsStatusJavaLangString0 = "" + jobsStatusOneConfirm;


            jobsStatusJavaLangStringOne0 = Strings.isEquals(jobsStatusJavaLangString0, "1");
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobsStatusJavaLangStringOne0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            jobsStatusAvatarViewVISIBLEViewGONE = jobsStatusJavaLangStringOne0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.statusIcon.setVisibility(jobsStatusAvatarViewVISIBLEViewGONE);
            // The null drawable passes no placeholder to ImageBindings.bindImageUrl.
            ImageBindings.bindImageUrl(this.mboundView1, jobsStatusAvatar, (Drawable) null);
            TextViewBindingAdapter.setText(this.mboundView3, jobsStatusName);
        }
    }

    public static ItemOfferTechnicianBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from a different layout from reaching the
        // constructor, whose casts could otherwise fail.
        if (!"layout/item_offer_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOfferTechnicianBinding(bindingComponent, view);
    }

}
