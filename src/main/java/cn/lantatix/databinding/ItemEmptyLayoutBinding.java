/*
 * Binds an empty-state row: it shows the text held by an EmptyViewModel and paints the container
 * background from the model's color. The text is an ObservableField that executeBindings registers
 * in slot 0. A change to it sets bit 0x1 through onFieldChange and rebinds only the text.
 * Replacing the model (bit 0x2) or a full invalidation (bit 0x4) refreshes both the text and the
 * background.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.ui.empty.EmptyViewModel;

public class ItemEmptyLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final android.widget.LinearLayout llContainer;
    private final android.widget.TextView tvEmpty;
    // variables
    private EmptyViewModel viewModel;

    public ItemEmptyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, for the model's text field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvEmpty = (android.widget.TextView) bindings[1];
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemEmptyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_empty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmptyLayoutBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by both masks in executeBindings, 0x7 for the text and 0x6 for
                // the background, so one full pass sets both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setViewModel((EmptyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(EmptyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new model sets bit 0x2. Its text field is registered later, in executeBindings,
            // where it is read from the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the text field that executeBindings registers on each pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets only the text bit, so the next pass resets the text and leaves the
            // background alone.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int androidDatabindingAdaptersConvertersConvertColorToDrawableViewModelColor2 = 0;
        cn.lantatix.ui.empty.EmptyViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x7 covers all three bits, so any change at all reads the text again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    viewModelTitle = viewModel.getText();
                }
                // Registering on every pass, with null when there is no model or the model has no
                // field, moves observation to the current field and releases the previous one.
                updateRegistration(0, viewModelTitle);


                // A null field leaves the text null.
                if (viewModelTitle != null) {
                    // read viewModel.text.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            // The color is read only when the model was replaced or everything was invalidated.
            // With no model it stays 0.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.color2
                    androidDatabindingAdaptersConvertersConvertColorToDrawableViewModelColor2 = viewModel.getColor2();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int color is wrapped in a drawable by Converters.convertColorToDrawable before
            // it is set as the container background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llContainer, android.databinding.adapters.Converters.convertColorToDrawable(androidDatabindingAdaptersConvertersConvertColorToDrawableViewModelColor2));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is set on every pass that has any bit. For example, flags 0x1 alone reach
            // this line but skip the background step above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, viewModelTitleGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
