/*
 * Connects activity_status_technician to a TitleBarViewModel, held in titleBar2 because titleBar
 * already names the include binding, and to a User whose avatar, name, gender, city and
 * introduction fill five views. Setting either variable ORs its bit (0x1 model, 0x2 user) and
 * requests a rebind. invalidateAll sets 0x4. executeBindings takes the flags under the lock and
 * clears them, then updates the title bar model on 0x5 and the user views on 0x6. The row layouts
 * and the skill list are found by id and left to other code.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.lantatix.R;
import cn.lantatix.entity.User;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageBindings;

/**
 * Binds activity_status_technician: avatar, name, gender (male shows 男, anything else 女), city and introduction rows, then the skill list.
 */
public class ActivityStatusTechnicianBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots. Slots 1 to 5 are bound views, 6 is the included title bar, and
        // 7 to 12 are the row layouts and the skill list, which are found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{6}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_header, 7);
        sViewsWithIds.put(R.id.lly_name, 8);
        sViewsWithIds.put(R.id.lly_gender, 9);
        sViewsWithIds.put(R.id.lly_address, 10);
        sViewsWithIds.put(R.id.lly_detail, 11);
        sViewsWithIds.put(R.id.skills_list, 12);
    }

    public final android.widget.LinearLayout addressLayout;
    public final android.widget.TextView addressText;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.LinearLayout detailLayout;
    public final android.widget.TextView detailText;
    public final android.widget.LinearLayout genderLayout;
    public final android.widget.TextView genderText;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout nameLayout;
    public final android.widget.TextView nameText;
    public final android.widget.LinearLayout rootLayout;
    /**
     * The skill list is only looked up; this binding sets no adapter or items on it.
     */
    public final android.support.v7.widget.RecyclerView skillsList;
    public final ViewTitleBarBinding titleBar;
    /**
     * Holds the model; the include binding of the same base name is the final field titleBar
     * above.
     */
    private TitleBarViewModel titleBar2;
    private User user;
    // bits 0..1: the variables in declaration order; 0x4L: everything invalidated
    private long mDirtyFlags = -1;

    public ActivityStatusTechnicianBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.genderText = (android.widget.TextView) bindings[3];
        this.genderText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        this.titleBar = (ViewTitleBarBinding) bindings[6];
        this.headerLayout = (android.widget.LinearLayout) bindings[7];
        this.nameLayout = (android.widget.LinearLayout) bindings[8];
        this.genderLayout = (android.widget.LinearLayout) bindings[9];
        this.addressLayout = (android.widget.LinearLayout) bindings[10];
        this.detailLayout = (android.widget.LinearLayout) bindings[11];
        this.skillsList = (android.support.v7.widget.RecyclerView) bindings[12];
        setRootTag(root);
        // Starts with 0x4 so the first pass sends the model and fills the user views, with nulls
        // if no user has been set.
        invalidateAll();
    }

    public static ActivityStatusTechnicianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStatusTechnicianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStatusTechnicianBinding>inflate(inflater, R.layout.activity_status_technician, root, attachToRoot, bindingComponent);
    }

    public static ActivityStatusTechnicianBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_status_technician is accepted; any other throws.
        if (!"layout/activity_status_technician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStatusTechnicianBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the invalidate bit alone; both masks in executeBindings
            // contain 0x4.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 21 goes to setTitleBar and 25 to setUser; any other id returns false.
            case 21:
                setTitleBar((TitleBarViewModel) variable);
                return true;
            case 25:
                setUser((User) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Despite its name, this setter sets the model, not the include binding, and marks bit 0x1.
     */
    public void setTitleBar(TitleBarViewModel titleBar2) {
        this.titleBar2 = titleBar2;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Returns the model field, not the ViewTitleBarBinding in titleBar.
     */
    public TitleBarViewModel getTitleBar() {
        return titleBar2;
    }

    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            // Bit 0x2 is the user's own, so a user change leaves the title bar model untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public User getUser() {
        return user;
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
        TitleBarViewModel titleBar2 = this.titleBar2;
        // Example: setTitleBar alone leaves flags 0x1. 0x1 & 0x5 is non-zero, so the model is
        // sent, while 0x1 & 0x6 = 0 skips the user views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setModel(titleBar2);
        }
        User user = this.user;
        // Every user field is read behind its own null check, so a null user sets null on all five
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String userAvatar = null;
            if (user != null) {
                userAvatar = user.getAvatar();
            }
            ImageBindings.bindRoundUrl(this.avatarImage, userAvatar, getDrawableFromResource(this.avatarImage, R.drawable.ic_default_header));
            java.lang.String userName = null;
            if (user != null) {
                userName = user.getName();
            }
            TextViewBindingAdapter.setText(this.nameText, userName);
            java.lang.String userGender = null;
            if (user != null) {
                // The comparison is exact and case-sensitive. A null or differently spelled gender
                // gets the second string; only a null user leaves the text null.
                userGender = "male".equals(user.getGender()) ? "\u7537" : "\u5973";
            }
            TextViewBindingAdapter.setText(this.genderText, userGender);
            java.lang.String userCity = null;
            if (user != null) {
                userCity = user.getCity();
            }
            // The city goes into the view named addressText.
            TextViewBindingAdapter.setText(this.addressText, userCity);
            java.lang.String userIntroduction = null;
            if (user != null) {
                userIntroduction = user.getIntroduction();
            }
            TextViewBindingAdapter.setText(this.detailText, userIntroduction);
        }
        // The included title bar is flushed on every pass, dirty or not.
        this.titleBar.executePendingBindings();
    }
}
