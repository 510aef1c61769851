/*
 * Holds the views of the login layout and wires two of its text views to a RegisterLinkHandler
 * presenter. The constructor collects six views from the inflated tree and then marks everything
 * dirty. setPresenter, or setVariable with id 8, stores the presenter and sets a dirty bit. A
 * later executeBindings pass reads those bits and installs click listeners that forward taps to
 * the presenter's forget-password and register methods. mDirtyFlags is the state shared between
 * the setters and executeBindings, and it is guarded by this object's lock.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.register.RegisterLinkHandler;

public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array returned by mapBindings. Slots 0 to 2 are not
     * listed here; they hold the root and the two clickable text views, which are found through
     * their tags, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_user, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
    }
    // views
    public final EditText etPassword;
    public final EditText etUser;
    private final LinearLayout mRootLayout;
    private final TextView tvPrimary;
    private final TextView tvSecondary;
    public final TextView tvLogin;
    // variables
    private RegisterLinkHandler mPresenter;
    // listeners
    private PrimaryClickListener mPrimaryListener;
    private SecondaryClickListener mSecondaryListener;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the highest slot plus one: ids fill slots 3 to 5, and the tagged root and
        // text views fill slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etPassword = (android.widget.EditText) bindings[4];
        this.etUser = (android.widget.EditText) bindings[3];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag does not stay on
        // the view after binding.
        this.mRootLayout.setTag(null);
        this.tvPrimary = (android.widget.TextView) bindings[1];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (android.widget.TextView) bindings[2];
        this.tvSecondary.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets the initial dirty bit so the first pass installs the listeners, even before any
        // presenter is set.
        invalidateAll();
    }
    /**
     * Instance initializers run before the constructor body, so invalidateAll replaces this
     * all-ones value with 0x2 before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts only variable id 8, the same id that setPresenter announces. Any other id leaves the
     * binding untouched and returns false, which tells the caller this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setPresenter((RegisterLinkHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(RegisterLinkHandler Presenter) {
        this.mPresenter = Presenter;
        // Takes the same lock that executeBindings holds while it reads and clears the flags, so
        // this bit cannot be lost between that read and that clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Asks for a later binding pass instead of updating views here, so several setter calls
        // can be applied in one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A bit set by another
        // thread after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RegisterLinkHandler presenter = mPresenter;

        PrimaryClickListener primaryGetAndroidViewViewOnClickListener = null;
        SecondaryClickListener secondaryGetAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers bit 0x1 (presenter set) and bit 0x2 (invalidateAll). For example, right
        // after construction the flags are 0x2, 0x2 & 0x3 = 0x2, and the listeners are rebuilt.
        if (((dirtyFlags & 0x3L) != 0)) {
            // With a null presenter both locals stay null, so the two text views below have their
            // click listeners removed.
            if (presenter != null) {
                // read Presenter::onForgetPasswordClick
                primaryGetAndroidViewViewOnClickListener = (((mPrimaryListener == null) ? (mPrimaryListener = new PrimaryClickListener()) : mPrimaryListener).setPresenter(presenter));
                // read presenter::onRegisterClick
                secondaryGetAndroidViewViewOnClickListener = (((mSecondaryListener == null) ? (mSecondaryListener = new SecondaryClickListener()) : mSecondaryListener).setPresenter(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPrimary.setOnClickListener(primaryGetAndroidViewViewOnClickListener);
            this.tvSecondary.setOnClickListener(secondaryGetAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private RegisterLinkHandler mPresenter;
        /**
         * One listener instance is kept per binding and reused on each pass; only its presenter is
         * swapped. Returning null for a null presenter makes the caller install no listener.
         */
        public PrimaryClickListener setPresenter(RegisterLinkHandler value) {
            this.mPresenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after executeBindings has installed this listener, and that happens only
            // when setPresenter received a non-null value.
            this.mPresenter.onForgetPasswordClick(arg0);
        }
    }
    /**
     * Same reuse pattern as PrimaryClickListener, but it forwards taps to the register method
     * instead.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private RegisterLinkHandler mPresenter;
        public SecondaryClickListener setPresenter(RegisterLinkHandler value) {
            this.mPresenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.onRegisterClick(arg0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit. That is harmless because
                // either bit passes the 0x3 mask and triggers the same listener updates.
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
    public static ActivityLoginBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Refuses to wrap a view tree that does not carry this layout's exact root tag, and fails
        // with the tag it did find.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
