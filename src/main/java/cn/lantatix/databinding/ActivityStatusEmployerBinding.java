/*
 * Connects activity_status_employer to two variables: a TitleBarViewModel for the included title
 * bar and a User whose avatar, company name and company address fill three views. Each setter ORs
 * its own bit (0x1 model, 0x2 user) and requests a rebind; invalidateAll sets 0x4. executeBindings
 * takes and clears the flags under the lock, then refreshes only the groups whose bit, or 0x4, is
 * set, so setting the user leaves the title bar model alone. The header, name and address rows are
 * found by id only and are not bound.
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
 * Binds activity_status_employer: the employer's logo, company name and company address rows.
 */
public class ActivityStatusEmployerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight slots. Slots 1 to 3 are the bound avatar and the two texts, 4 is the
        // included title bar, and 5 to 7 are the row layouts found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{4}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_header, 5);
        sViewsWithIds.put(R.id.lly_name, 6);
        sViewsWithIds.put(R.id.lly_address, 7);
    }

    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.widget.LinearLayout llyAddress;
    public final android.widget.LinearLayout llyHeader;
    public final android.widget.LinearLayout llyName;
    public final android.widget.LinearLayout rootLayout;
    public final ViewTitleBarBinding titleBar;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvName;
    /**
     * Both variables start null and are read only inside executeBindings, which turns a null user
     * into null values for every bound view.
     */
    private TitleBarViewModel viewModel;
    private User user;
    // bits 0..1: the variables in declaration order; 0x4L: everything invalidated
    private long mDirtyFlags = -1;

    public ActivityStatusEmployerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.titleBar = (ViewTitleBarBinding) bindings[4];
        this.llyHeader = (android.widget.LinearLayout) bindings[5];
        this.llyName = (android.widget.LinearLayout) bindings[6];
        this.llyAddress = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        // Sets 0x4, which both masks below include, so the first pass binds the title bar and the
        // user rows.
        invalidateAll();
    }

    public static ActivityStatusEmployerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStatusEmployerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStatusEmployerBinding>inflate(inflater, R.layout.activity_status_employer, root, attachToRoot, bindingComponent);
    }

    public static ActivityStatusEmployerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root not inflated from activity_status_employer.
        if (!"layout/activity_status_employer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStatusEmployerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One invalidate bit replaces the variable bits; masks 0x5 and 0x6 each include it.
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
            // Ids 21 and 25 are the only ones accepted, the same ids the setters notify. Other ids
            // return false.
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

    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            // The user's bit, 0x2, is separate from the model's, so a new user does not re-send
            // the title bar model.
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
        // Example: after setUser only, the flags are 0x2. 0x2 & 0x5 = 0, so the title bar model is
        // skipped, while 0x2 & 0x6 = 0x2, so the user rows are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setModel(viewModel);
        }
        User user = this.user;
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String userAvatar = null;
            // Each getter is guarded separately; a null user leaves the avatar URL, company name
            // and address null.
            if (user != null) {
                userAvatar = user.getAvatar();
            }
            // The avatar URL goes to ImageBindings with the ic_default_header drawable, resolved
            // from the avatar view's resources on every pass.
            ImageBindings.bindRoundUrl(this.ivAvatar, userAvatar, getDrawableFromResource(this.ivAvatar, R.drawable.ic_default_header));
            java.lang.String userCompanyName = null;
            if (user != null) {
                userCompanyName = user.getCompanyName();
            }
            TextViewBindingAdapter.setText(this.tvName, userCompanyName);
            java.lang.String userCompanyAddress = null;
            if (user != null) {
                userCompanyAddress = user.getCompanyAddress();
            }
            TextViewBindingAdapter.setText(this.tvAddress, userCompanyAddress);
        }
        // Flushes the title bar on every pass, including passes where neither bit was set.
        this.titleBar.executePendingBindings();
    }
}
