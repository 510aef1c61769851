/*
 * Binds one technician entry, an avatar, name, city, rating and confirmed badge, from a
 * RecruitEmployee. setEmployee, or setVariable with id 5, stores the employee, sets bit 0x1 and
 * requests a rebind. executeBindings reads every field in one pass. It derives the badge's
 * visibility from the confirm value and pushes all results into the views. Every view is located
 * through its binding tag; none is located by id.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.entity.RecruitEmployee;

public class OfferMoreTechnicianBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view in this layout is mapped by id, so mapBindings resolves all six views from their
        // tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView ivConfirmed;
    private final android.widget.LinearLayout rootLayout;
    private final de.hdodenhof.circleimageview.CircleImageView civAvatar;
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvCity;
    public final android.widget.RatingBar ratingGrade;
    // variables
    private RecruitEmployee employee;

    // 0x1: employee changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OfferMoreTechnicianBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slots are the root at 0, the avatar at 1, the badge at 2, the name at 3, the rating
        // at 4 and the city at 5. The casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivConfirmed = (android.widget.ImageView) bindings[2];
        this.ivConfirmed.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.civAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.civAvatar.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[5];
        this.tvCity.setTag(null);
        this.ratingGrade = (android.widget.RatingBar) bindings[4];
        this.ratingGrade.setTag(null);
        setRootTag(root);
        // Starts the first pass, so defaults are applied even when no employee is ever set.
        invalidateAll();
    }

    public static OfferMoreTechnicianBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view is not from this layout.
        if (!"layout/item_offer_more_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfferMoreTechnicianBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit, which the 0x3 mask treats the same
                // as an employee change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With the initial -1, the binding reports pending work before it has ever run.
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
            // Id 5 is the only accepted variable. A non-RecruitEmployee value fails the cast, and
            // other ids return false.
            case 5 :
                setEmployee((RecruitEmployee) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setEmployee(RecruitEmployee Employee) {
        this.employee = Employee;
        synchronized(this) {
            // The employee bit goes in before the rebind request, so the scheduled pass rebinds
            // all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and clear under the lock, so an employee set while the views are being
            // written triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String employeeCity = null;
        java.lang.String employeeName = null;
        java.lang.String employeeAvatar = null;
        int employeeConfirmOneEmployeeConfirmInt0ViewGoneViewVisible = 0;
        int employeeGrade = 0;
        boolean utilsStringsValueOfEmployeeConfirm = false;
        int employeeConfirm = 0;
        java.lang.String valueOfEmployeeConfirm = null;
        RecruitEmployee employee = this.employee;

        // With a null employee, confirm and grade keep their defaults of 0 and the strings stay
        // null. The badge test then compares "0" with "1", and the rating is set to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (employee != null) {
                    // read employee.confirm
                    employeeConfirm = employee.getConfirm();
                    // read employee.city
                    employeeCity = employee.getCity();
                    // read employee.name
                    employeeName = employee.getName();
                    // read employee.avatar
                    employeeAvatar = employee.getAvatar();
                    // read employee.grade
                    employeeGrade = employee.getGrade();
                }

                    // read String.valueOf(employee.confirm)
                    valueOfEmployeeConfirm = java.lang.String.valueOf(employeeConfirm);

                    // read utils.Strings.isEquals(String.valueOf(employee.confirm), "1")
                    utilsStringsValueOfEmployeeConfirm = io.galvafen.library.util.Strings.isEquals(valueOfEmployeeConfirm, "1");
            if((dirtyFlags & 0x3L) != 0) {
                if(utilsStringsValueOfEmployeeConfirm) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read utils.Strings.isEquals(String.valueOf(employee.confirm), "1") ? View.VISIBLE : View.GONE
                employeeConfirmOneEmployeeConfirmInt0ViewGoneViewVisible = ((utilsStringsValueOfEmployeeConfirm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The badge is VISIBLE when Strings.isEquals returns true for String.valueOf(confirm)
            // compared with "1", and GONE otherwise.
            this.ivConfirmed.setVisibility(employeeConfirmOneEmployeeConfirmInt0ViewGoneViewVisible);
            // The avatar URL goes to ImageBindings.bindImageUrl with null as the third argument. A
            // null URL is passed through unchanged.
            cn.lantatix.util.ImageBindings.bindImageUrl(this.civAvatar, employeeAvatar, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, employeeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, employeeCity);
            // The int grade is widened to float for RatingBar.setRating, so a grade of 4 shows as
            // 4.0 stars.
            this.ratingGrade.setRating(employeeGrade);
        }
    }
}
