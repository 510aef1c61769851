/*
 * Binds the phone password screen: an included title bar, three edit fields for a code and a new
 * password typed twice, a timer text and an apply button text. The fields and texts are located by
 * id and only exposed; the sole bound data is a TitleBarViewModel, set through setViewModel or id
 * 21 and observed in slot 0. A model change sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings forwards the model when either bit is set, then flushes the included binding.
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
import cn.lantatix.ui.widget.TitleBarViewModel;

public class ActivityPasswordPhoneBinding extends ViewDataBinding {

    /**
     * Seven slots. The title bar include sits inside the root at slot 0, and its binding is stored
     * in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        // The id-mapped views fill slots 2 to 6, in the order the constructor's casts expect.
        sViewsWithIds.put(R.id.et_identify, 2);
        sViewsWithIds.put(R.id.tv_timer, 3);
        sViewsWithIds.put(R.id.et_new, 4);
        sViewsWithIds.put(R.id.et_repeat, 5);
        sViewsWithIds.put(R.id.tv_apply, 6);
    }
    // views
    public final EditText etIdentify;
    public final EditText etNew;
    public final EditText etRepeat;
    private final ViewTitleBarBinding mIncludedTitleBar;
    private final LinearLayout mRootLayout;
    public final TextView tvApply;
    public final TextView tvTimer;
    // variables
    private TitleBarViewModel mViewModel;

    public ActivityPasswordPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 7 must cover slot 6, the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etIdentify = (android.widget.EditText) bindings[2];
        this.etNew = (android.widget.EditText) bindings[4];
        this.etRepeat = (android.widget.EditText) bindings[5];
        // Slot 1 holds the include's binding object rather than a plain view.
        this.mIncludedTitleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag now that the view is found.
        this.mRootLayout.setTag(null);
        this.tvApply = (android.widget.TextView) bindings[6];
        this.tvTimer = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll sets this to 0x2 before the constructor ends, since initializers run first.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the view model id is recognised; others return false and leave the binding
            // unchanged.
            case 21 :
                setViewModel((TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TitleBarViewModel ViewModel) {
        // Moves the observer from the old model to this one, so that later property changes call
        // onFieldChange with local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using id 21, matching the id accepted by setVariable.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a concurrent setViewModel sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TitleBarViewModel viewModel = mViewModel;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title bar
        // gets the current model, which is null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            mIncludedTitleBar.setModel(viewModel);
        }
        // Flushes the include on every pass, so its own pending work finishes here too.
        mIncludedTitleBar.executePendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full refresh here also forces the title bar to rebind.
        mIncludedTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts pending work that exists only in the included binding.
        if (mIncludedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityPasswordPhoneBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag exactly matches this layout, and otherwise throws with the
        // tag it found.
        if (!"layout/activity_password_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPasswordPhoneBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(TitleBarViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one handled; it marks the model dirty so the next pass
            // forwards it again.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with a TitleBarViewModel, so this cast matches what
                // setViewModel stored.
                return onChangeViewModel((TitleBarViewModel) object, fieldId);
        }
        return false;
    }
}
