/*
 * Binds a NumberPicker.NumberPickerConfig to a number picker layout: the config's integer value
 * goes into an editable input, and its colour state list becomes the root layout's background.
 * setStyle, or setVariable with id 2, stores the config and sets dirty bit 0x1, invalidateAll sets
 * 0x2, and executeBindings reads both values and applies them when either bit is set. The minus
 * and add labels are located by id and exposed to callers; this binding writes nothing to them.
 */
package cn.lantatix.databinding;

import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.ui.widget.NumberPicker;
import cn.lantatix.util.ImageBindings;

public class ViewNumberPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private NumberPicker.NumberPickerConfig style;
    private long mDirtyFlags = -1L;
    public final EditText valueInput;
    public final RelativeLayout rootLayout;
    public final TextView addView;
    public final TextView minusView;

    static {
        // The minus and add labels have no binding tags, so they take slots 2 and 3 by id.
        sViewsWithIds.put(R.id.tv_minus, 2);
        sViewsWithIds.put(R.id.tv_add, 3);
    }

    public ViewNumberPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 the root layout, 1 the input, 2 minus, 3 add.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.valueInput = ((EditText) bindings[1]);
        this.valueInput.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.addView = ((TextView) bindings[3]);
        // Found by id, so, like addView, its tag is not cleared.
        this.minusView = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // This layout answers only to variable id 2; every other id returns false.
            case 2 :
                setStyle((NumberPicker.NumberPickerConfig) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStyle(NumberPicker.NumberPickerConfig Style) {
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id accepted by setVariable.
        notifyPropertyChanged(2);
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
            // Copy and clear happen under one lock so a setStyle arriving during the bind leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }

        ColorStateList colorStateList = null;
        int valueAndroidTextInt0 = 0;

        NumberPicker.NumberPickerConfig Style = this.style;

        // Either the content bit or the refresh bit rereads both values.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null config leaves the value at 0 and the colour list null, so the input
                // receives 0 and toColorDrawable receives null.
                if (Style != null) {
                    // read Style.ColorStateList
                    colorStateList = Style.getColorStateList();
                    // read Style.value
                    valueAndroidTextInt0 = Style.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The int goes through bindText rather than TextView.setText, whose int overload would
            // treat the number as a string resource id.
            ImageBindings.bindText(this.valueInput, valueAndroidTextInt0);
            // The colour state list is first turned into a drawable, because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, ImageBindings.toColorDrawable(colorStateList));
        }
    }

    public static ViewNumberPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged as view_number_picker throws instead of being mapped.
        if (!"layout/view_number_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNumberPickerBinding(bindingComponent, view);
    }
}
