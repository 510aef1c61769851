/*
 * Connects fragment_personal_center to a TitleBarViewModel for the included title bar and to a
 * User that fills both a technician header and an employer header. Which header shows is not
 * decided here. The avatar URL feeds both avatars, the name goes to the technician header, and the
 * company name to the employer header. The setters OR bits 0x1 (model) and 0x2 (user), and
 * invalidateAll sets 0x4. executeBindings clears the flags under the lock and refreshes the title
 * bar on 0x5 and the headers on 0x6. The sections, skill list and entry texts are found by id
 * only.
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
 * Binds fragment_personal_center: the technician's or the employer's header (the fragment shows one), their sections and the common entries.
 */
public class FragmentPersonalCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are sixteen slots. Slots 1 to 4 are the two avatars and two names, 5 is the
        // included title bar, and 6 to 15 are the status layouts, sections, skill list and entry
        // texts, which are found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{5}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_status_technician, 6);
        sViewsWithIds.put(R.id.lly_status_employer, 7);
        sViewsWithIds.put(R.id.technician_section, 8);
        sViewsWithIds.put(R.id.skill_list, 9);
        sViewsWithIds.put(R.id.tv_resume, 10);
        sViewsWithIds.put(R.id.employer_section, 11);
        sViewsWithIds.put(R.id.tv_company_profile, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.tv_about, 14);
        sViewsWithIds.put(R.id.tv_setting, 15);
    }

    /**
     * The entry texts and sections are only exposed for lookup; this binding binds no text, click
     * or visibility on them.
     */
    public final android.widget.TextView aboutText;
    public final android.widget.TextView companyProfileText;
    public final de.hdodenhof.circleimageview.CircleImageView employerAvatar;
    public final android.widget.TextView employerName;
    public final android.widget.LinearLayout employerSection;
    public final android.widget.LinearLayout employerStatus;
    public final android.widget.TextView resumeText;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView settingText;
    public final android.widget.TextView shareText;
    public final android.support.v7.widget.RecyclerView skillList;
    public final de.hdodenhof.circleimageview.CircleImageView technicianAvatar;
    public final android.widget.TextView technicianName;
    public final android.widget.LinearLayout technicianSection;
    public final android.widget.LinearLayout technicianStatus;
    public final ViewTitleBarBinding titleBar;
    private TitleBarViewModel viewModel;
    /**
     * Both variables start null; while the user is null, both headers get null values on every
     * pass.
     */
    private User user;
    // bits 0..1: the variables in declaration order; 0x4L: everything invalidated
    private long mDirtyFlags = -1;

    public FragmentPersonalCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.technicianAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.technicianAvatar.setTag(null);
        this.technicianName = (android.widget.TextView) bindings[2];
        this.technicianName.setTag(null);
        this.employerAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.employerAvatar.setTag(null);
        this.employerName = (android.widget.TextView) bindings[4];
        this.employerName.setTag(null);
        this.titleBar = (ViewTitleBarBinding) bindings[5];
        this.technicianStatus = (android.widget.LinearLayout) bindings[6];
        this.employerStatus = (android.widget.LinearLayout) bindings[7];
        this.technicianSection = (android.widget.LinearLayout) bindings[8];
        this.skillList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.resumeText = (android.widget.TextView) bindings[10];
        this.employerSection = (android.widget.LinearLayout) bindings[11];
        this.companyProfileText = (android.widget.TextView) bindings[12];
        this.shareText = (android.widget.TextView) bindings[13];
        this.aboutText = (android.widget.TextView) bindings[14];
        this.settingText = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // The initial 0x4 makes the first executeBindings fill both headers and send the model,
        // even before any setter runs.
        invalidateAll();
    }

    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPersonalCenterBinding>inflate(inflater, R.layout.fragment_personal_center, root, attachToRoot, bindingComponent);
    }

    public static FragmentPersonalCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout throws here.
        if (!"layout/fragment_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalCenterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the single invalidate bit and invalidates the title bar include
            // too.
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
        // Pending work inside the title bar counts even when this binding's own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only ids 21 and 25 are handled; others return false without touching either
            // variable.
            case 21:
                setViewModel((TitleBarViewModel) variable);
                return true;
            case 25:
                setUser((User) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks only 0x1, so a model change does not rebind the headers.
     */
    public void setViewModel(TitleBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public TitleBarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Marks only 0x2; the user is read when the rebind runs, not here.
     */
    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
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
        TitleBarViewModel viewModel = this.viewModel;
        // Example: flags 0x3 after both setters run: 0x3 & 0x5 = 0x1 sends the model, and 0x3 &
        // 0x6 = 0x2 fills both headers.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        User user = this.user;
        // Both headers are filled together, whether the user is a technician or an employer.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String userAvatar = null;
            if (user != null) {
                userAvatar = user.getAvatar();
            }
            // The same avatar URL, possibly null, goes to both avatar views, each with its own
            // ic_default_header drawable.
            ImageBindings.bindRoundUrl(this.technicianAvatar, userAvatar, getDrawableFromResource(this.technicianAvatar, R.drawable.ic_default_header));
            ImageBindings.bindRoundUrl(this.employerAvatar, userAvatar, getDrawableFromResource(this.employerAvatar, R.drawable.ic_default_header));
            java.lang.String userName = null;
            if (user != null) {
                userName = user.getName();
            }
            // The technician header shows getName, while the employer header below shows
            // getCompanyName.
            TextViewBindingAdapter.setText(this.technicianName, userName);
            java.lang.String userCompanyName = null;
            if (user != null) {
                userCompanyName = user.getCompanyName();
            }
            TextViewBindingAdapter.setText(this.employerName, userCompanyName);
        }
        // Runs on every pass, so the title bar's own pending changes are applied even when no flag
        // was set.
        this.titleBar.executePendingBindings();
    }
}
