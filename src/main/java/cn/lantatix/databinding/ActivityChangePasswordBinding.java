/*
 * Binds the change-password screen's layout: it finds the three password inputs and the change
 * button for callers, and passes a TitleBarViewModel on to the included title bar binding.
 * setModel, setVariable and observed model changes only set bits in dirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock, and pushes the model
 * to the title bar only when a relevant bit is set. The nested title bar is invalidated and
 * flushed together with this binding, so the two stay in step.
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

public class ActivityChangePasswordBinding extends ViewDataBinding {

    /**
     * Declares that slot 0, the root, includes view_title_bar, whose binding lands at index 1 of
     * the six-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indexes for views that have ids but no binding expressions,
     * so mapBindings places them at indexes 2 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final EditText etNew;
    public final EditText etOld;
    public final EditText etRepeat;
    public final TextView changeButton;
    private final LinearLayout rootLayout;
    private final ViewTitleBarBinding titleBar;
    // variables
    private TitleBarViewModel model;
    // runtime
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"view_title_bar"},
                new int[]{1},
                new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old, 2);
        sViewsWithIds.put(R.id.et_new, 3);
        sViewsWithIds.put(R.id.et_repeat, 4);
        sViewsWithIds.put(R.id.tv_change, 5);
    }

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setModel uses as slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings walks the root's view tree once and returns the six views and the included
        // binding by index. The casts below rely on the layout matching these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etNew = (EditText) bindings[3];
        this.etOld = (EditText) bindings[2];
        this.etRepeat = (EditText) bindings[4];
        this.titleBar = (ViewTitleBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeButton = (TextView) bindings[5];
        // Stores this binding on the root view, so later lookups from that view return this
        // instance instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the included title bar as well sets its own dirty bits, so a full rebind
        // here refreshes both layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the model
            case 21:
                setModel((cn.lantatix.ui.widget.TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TitleBarViewModel model) {
        // Registers the model as observed in slot 0, so its property changes arrive through
        // onFieldChange. A null model drops the observation.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(cn.lantatix.ui.widget.TitleBarViewModel ModelObj, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole model
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.lantatix.ui.widget.TitleBarViewModel model = this.model;

        // Mask 0x3 covers a model change and a full rebind. For example, right after construction
        // followed by setModel the flags are 0x3, so the model is passed down.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setModel(model);
        }
        // Runs the title bar's pending bindings now, even when no bit was set, so its views update
        // in the same pass as this layout.
        titleBar.executePendingBindings();
    }
}
