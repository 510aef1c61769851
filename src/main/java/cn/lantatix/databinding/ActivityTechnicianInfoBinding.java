/*
 * Binds the technician profile screen from two variables: an Employee supplying avatar URL, grade,
 * city, introduction, name and gender, and a TitleBarViewModel for the title bar included inside
 * the view at index 1. Each setter records its bit in mDirtyFlags (0x2 employee, 0x1 title bar)
 * and requests a rebind. executeBindings snapshots and clears the flags, reads the employee's
 * fields, and derives a rating from the grade and a gender icon from the gender. It writes these
 * to the avatar, rating bar, city, introduction and name views only when the employee or
 * full-rebind bit is set, and separately updates the title bar when its bit or the full-rebind bit
 * is set.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Employee;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ImageBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.galvafen.library.util.Strings;

public class ActivityTechnicianInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar include is nested in the view at index 1, not the root, and its binding
        // occupies index 13 of the 25-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"view_title_bar"},
            new int[] {13},
            new int[] {R.layout.view_title_bar});
        // Indices 14 to 24 are views found only by id; executeBindings never writes to them, and
        // they are only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom, 14);
        sViewsWithIds.put(R.id.tv_send_invitation, 15);
        sViewsWithIds.put(R.id.tv_send_message, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
        sViewsWithIds.put(R.id.tv_confirm_message, 18);
        sViewsWithIds.put(R.id.tv_resume, 19);
        sViewsWithIds.put(R.id.tv_skills_title, 20);
        sViewsWithIds.put(R.id.rv_skills, 21);
        sViewsWithIds.put(R.id.rl_project, 22);
        sViewsWithIds.put(R.id.tv_project, 23);
        sViewsWithIds.put(R.id.tv_project_detail, 24);
    }
    public final CircleImageView avatarImage;
    public final LinearLayout baseInfoLayout;
    public final RelativeLayout bottomLayout;
    private final LinearLayout cityLayout;
    public final TextView cityText;
    public final TextView confirmButton;
    public final TextView confirmMessageText;
    public final LinearLayout educationLayout;
    public final LinearLayout experienceLayout;
    private final RelativeLayout headerLayout;
    public final TextView introText;
    public final RelativeLayout invitationLayout;
    public final TextView nameText;
    public final TextView projectDetailText;
    public final RelativeLayout projectLayout;
    public final TextView projectTitleText;
    public final TextView resumeButton;
    public final TextView sendInvitationButton;
    public final TextView sendMessageButton;
    public final RecyclerView skillsList;
    public final TextView skillsRatingLayout;
    private final LinearLayout skillsTitleText;
    /**
     * Never registered as an observable, unlike the title bar, so edits made inside an Employee
     * show only after setEmployee is called again.
     */
    private Employee mEmployee;
    private TitleBarViewModel mTitleBar;

    /**
     * Starts all ones and is set to 0x4 by invalidateAll in the constructor; the bits above 0x4
     * are only ever set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView10;
    private final RatingBar mboundView8;
    private final ViewTitleBarBinding mboundView13;

    public ActivityTechnicianInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the title bar at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[6];
        // Tags are cleared on the mapped views at indices 0 to 12; the id-only views at 14 to 24
        // get no such call.
        this.avatarImage.setTag(null);
        this.baseInfoLayout = (LinearLayout) bindings[4];
        this.baseInfoLayout.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[14];
        this.cityLayout = (LinearLayout) bindings[5];
        this.cityLayout.setTag(null);
        this.cityText = (TextView) bindings[11];
        this.cityText.setTag(null);
        this.confirmButton = (TextView) bindings[17];
        this.confirmMessageText = (TextView) bindings[18];
        this.educationLayout = (LinearLayout) bindings[3];
        this.educationLayout.setTag(null);
        this.experienceLayout = (LinearLayout) bindings[2];
        this.experienceLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.introText = (TextView) bindings[12];
        this.introText.setTag(null);
        this.invitationLayout = (RelativeLayout) bindings[1];
        this.invitationLayout.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.projectDetailText = (TextView) bindings[24];
        this.projectLayout = (RelativeLayout) bindings[22];
        this.projectTitleText = (TextView) bindings[23];
        this.resumeButton = (TextView) bindings[19];
        this.sendInvitationButton = (TextView) bindings[15];
        this.sendMessageButton = (TextView) bindings[16];
        this.skillsList = (RecyclerView) bindings[21];
        this.skillsRatingLayout = (TextView) bindings[20];
        this.skillsTitleText = (LinearLayout) bindings[9];
        this.skillsTitleText.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (RatingBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView13 = (ViewTitleBarBinding) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTechnicianInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's throws RuntimeException before the 25
        // casts run.
        if (!"layout/activity_technician_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTechnicianInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit here because 0x1 and 0x2 belong to the variables; it
                // passes both the 0x6 and 0x5 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The nested title bar binding has its own flags and is invalidated separately.
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 5 is the employee and 21 the title bar; a value of the wrong type under either id
            // fails the cast with ClassCastException.
            case 5 :
                setEmployee((Employee) variable);
                break;
            case 21 :
                setTitleBar((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setEmployee(Employee Employee) {
        this.mEmployee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setTitleBar(TitleBarViewModel TitleBar) {
        // Only the title bar is watched, as local field 0; the employee has no equivalent
        // registration.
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
        // Only fieldId 0 marks the title bar dirty and returns true so a rebind follows; other ids
        // are ignored.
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
            // Snapshot and reset share one lock, so a change arriving mid-pass survives into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String introduceString = null;
        java.lang.Float ratingFloat = null;
        java.lang.String techositeGetCity = null;
        boolean genderFemaleBoolean = false;
        cn.lantatix.entity.Employee employee = mEmployee;
        java.lang.String genderString = null;
        cn.lantatix.ui.widget.TitleBarViewModel titleBar = mTitleBar;
        java.lang.String employeeAvatar = null;
        java.lang.String nameString = null;
        boolean genderMaleString = false;
        java.lang.String employeeGrade = null;

        // flags: 0x1 titleBar, 0x2 employee, 0x4 rebind all,
        // 0x8/0x10 gender set/empty, 0x20/0x40 female/male
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null employee all six strings stay null, and the steps below still run on
            // those nulls, so the profile views are rewritten from null input rather than skipped.
            if (employee != null) {
                introduceString = employee.getIntroduction();
                techositeGetCity = employee.getCity();
                genderString = employee.getGender();
                nameString = employee.getName();
                employeeAvatar = employee.getAvatar();
                employeeGrade = employee.getGrade();
            }


            // Holds whether the gender string is empty; that choice sets bit 0x10 (empty) or 0x8
            // (set) on the local dirtyFlags only, steering the drawable step below.
            genderFemaleBoolean = Strings.isEmpty(genderString);
            // The grade string is converted to the RatingBar value once per employee or
            // full-rebind pass.
            ratingFloat = AppUtils.parseHalfFloat(employeeGrade);
            if((dirtyFlags & 0x6L) != 0) {
                if(genderFemaleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        android.graphics.drawable.Drawable genderFemaleEmployeeGe = null;
        android.graphics.drawable.Drawable nameStringAndroidDra = null;

        // Entered only when the gender is non-empty, so no drawable is loaded for an empty gender.
        if ((dirtyFlags & 0x8L) != 0) {

                // Example: gender "male" gives true, sets 0x40 and loads ic_male_circle; any other
                // non-empty value, such as "female", gives false, sets 0x20 and loads
                // ic_female_circle.
                genderMaleString = Strings.isEquals(genderString, "male");
            if((dirtyFlags & 0x8L) != 0) {
                if(genderMaleString) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                genderFemaleEmployeeGe = genderMaleString ? getDrawableFromResource(getRoot(), R.drawable.ic_male_circle) : getDrawableFromResource(getRoot(), R.drawable.ic_female_circle);
                nameStringAndroidDra = genderFemaleEmployeeGe;
        }
        android.graphics.drawable.Drawable employeeGenderEqu = null;
        if ((dirtyFlags & 0x6L) != 0) {

                // no gender icon when the gender is empty
                employeeGenderEqu = genderFemaleBoolean ? null : nameStringAndroidDra;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // All six updates run together under the 0x6 mask; a title-bar-only change (0x1) skips
            // them and leaves the profile views as they were.
            ImageBindings.bindImageUrl(this.avatarImage, employeeAvatar, (Drawable) null);
            RatingBarBindingAdapter.setRating(this.mboundView8, ratingFloat);
            TextViewBindingAdapter.setText(this.cityText, techositeGetCity);
            TextViewBindingAdapter.setText(this.introText, introduceString);
            // For an empty gender the drawable here is null, so any icon left by a previous
            // employee is removed; the drawable is set before the name text.
            TextViewBindingAdapter.setDrawableRight(this.nameText, employeeGenderEqu);
            TextViewBindingAdapter.setText(this.nameText, nameString);
        }
        // 0x5 covers a title bar change or a full rebind; an employee-only pass (0x2) does not
        // re-send the model.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView13.setModel(titleBar);
        }
        // Called on every pass so pending changes inside the title bar are flushed along with the
        // profile views.
        mboundView13.executePendingBindings();
    }
}
