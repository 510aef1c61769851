/*
 * Binds the title bar layout from a TitleBarViewModel: background and divider colors, the title
 * text, a left and a right text entry each with color, icon, visibility and click handler, and an
 * unread-count badge. setModel observes the model in slot 0 and marks bit 0x1, a whole-model
 * change marks the same bit, and invalidateAll marks 0x2. executeBindings takes and clears the
 * flags, reads model properties only when the model is non-null, and applies them all together. A
 * null model therefore leaves zero colors, null text, false flags and no click handlers. Two
 * nested OnClickListener classes hold the model and forward clicks to its onRightClick and
 * onLeftClick.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.ui.binding.BindingAdapters;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageBindings;

public class ViewTitleBarBinding extends ViewDataBinding {

    /**
     * No includes and no views found only by id: every mapped view here has a binding expression
     * and is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout titleBar;
    public final TextView titleText;
    public final TextView leftText;
    public final TextView rightText;
    private final LinearLayout rootLayout;
    private final TextView actionText;
    private final View divider;
    // variables
    private TitleBarViewModel model;
    /**
     * Created on the first bind with a non-null model and then reused, pointing at whichever model
     * was bound last. It becomes leftText's click handler.
     */
    private RightClickListener leftListener;
    /**
     * Reused the same way; it becomes rightText's click handler.
     */
    private LeftClickListener rightListener;
    // runtime
    private long dirtyFlags = -1;

    public ViewTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots, indexes 0 to 6, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (RelativeLayout) bindings[1];
        this.titleBar.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.rightText = (TextView) bindings[2];
        this.rightText.setTag(null);
        this.leftText = (TextView) bindings[5];
        this.leftText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        // Observes the model in slot 0, so a whole-model notification reaches onModelChanged.
        // Passing null drops the observation.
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
                    // A whole-model notification sets the same bit as setModel, so every property
                    // is read again on the next pass.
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
            // Takes a snapshot and clears it under the lock. Setters that run during this pass set
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults apply when the model is null: 0 for colors, icons and tag, null for text and
        // listeners, and false for the visibility flags.
        int backgroundColorModel = 0;
        java.lang.String titleTextModel = null;
        int leftColorModel = 0;
        RightClickListener modelRightClickListenerAndroidViewViewOnClickListener = null;
        int titleColorModel = 0;
        boolean hasTitleModel = false;
        java.lang.String leftTextModel = null;
        int dividerColorModel = 0;
        boolean hasRightContentModel = false;
        int rightColorModel = 0;
        int tagModel = 0;
        LeftClickListener modelLeftClickListenerAndroidViewViewOnClickListener = null;
        boolean showBackModel = false;
        boolean hasLeftContentModel = false;
        cn.lantatix.ui.widget.TitleBarViewModel model = this.model;
        int leftIconModel = 0;
        int rightIconModel = 0;
        java.lang.String rightTextModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.rightClickListener
                if (leftListener == null) {
                    leftListener = new RightClickListener();
                }

                // For a non-null model the listener's setModel returns the listener itself, so it
                // is installed on leftText below.
                modelRightClickListenerAndroidViewViewOnClickListener = leftListener.setModel(model);

                // read model.titleColor
                titleColorModel = model.getTitleColor();
                // read model.backgroundColor
                backgroundColorModel = model.getBackgroundColor();
                // read model.dividerColor
                dividerColorModel = model.getDividerColor();
                // read model.leftClickListener
                if (rightListener == null) {
                    rightListener = new LeftClickListener();
                }

                // LeftClickListener is reused the same way and ends up on rightText.
                modelLeftClickListenerAndroidViewViewOnClickListener = rightListener.setModel(model);

                // read model.rightColor
                rightColorModel = model.getRightColor();
                // read model.leftText
                leftTextModel = model.getLeftText();
                // read model.leftColor
                leftColorModel = model.getLeftColor();
                // read model.hasTitle
                hasTitleModel = model.hasTitle();
                // read model.titleText
                titleTextModel = model.getTitle();
                // read model.rightText
                rightTextModel = model.getRightText();
                // read model.hasRightContent
                hasRightContentModel = model.hasRightContent();
                // read model.showBack
                showBackModel = model.isShowBack();
                // read model.rightIcon
                rightIconModel = model.getRightIcon();
                // read model.tag
                tagModel = model.getTag();
                // read model.hasLeftContent
                hasLeftContentModel = model.hasLeftContent();
                // read model.leftIcon
                leftIconModel = model.getLeftIcon();
            }
        }
        // Every view property is applied again whenever bit 0x1 or 0x2 is set. For example, flags
        // 0x2 from invalidateAll with no model still run this block with the defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(backgroundColorModel));
            // The action text shows the model's tag through ImageBindings.bindUnreadCount.
            ImageBindings.bindUnreadCount(this.actionText, tagModel);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColorModel));
            // The divider is shown or hidden by the model's showBack value.
            BindingAdapters.setVisible(this.divider, showBackModel);
            TextViewBindingAdapter.setText(this.titleText, titleTextModel);
            this.titleText.setTextColor(titleColorModel);
            BindingAdapters.setVisible(this.titleText, hasTitleModel);
            // rightText carries the model's left-side content: left text, left color, left icon,
            // visibility from hasLeftContent and the LeftClickListener, so tapping it calls
            // onLeftClick.
            this.rightText.setOnClickListener(modelLeftClickListenerAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.rightText, leftTextModel);
            this.rightText.setTextColor(leftColorModel);
            BindingAdapters.setDrawableLeft(this.rightText, leftIconModel);
            BindingAdapters.setVisible(this.rightText, hasLeftContentModel);
            // leftText carries the right-side content in the same way and calls onRightClick when
            // tapped.
            this.leftText.setOnClickListener(modelRightClickListenerAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.leftText, rightTextModel);
            this.leftText.setTextColor(rightColorModel);
            BindingAdapters.setDrawableRight(this.leftText, rightIconModel);
            BindingAdapters.setVisible(this.leftText, hasRightContentModel);
        }
    }

    // Listener Stub Implementations
    public static class RightClickListener implements android.view.View.OnClickListener {
        private TitleBarViewModel value;

        /**
         * Returns null for a null model, so the binding clears the view's click handler. A view
         * therefore holds this listener only while value is non-null.
         */
        public RightClickListener setModel(TitleBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model.
            this.value.onRightClick(arg0);
        }
    }

    public static class LeftClickListener implements android.view.View.OnClickListener {
        private TitleBarViewModel value;

        public LeftClickListener setModel(TitleBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftClick(arg0);
        }
    }
    public static ViewTitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any root whose tag is not this layout's tag.
        if (!"layout/view_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitleBarBinding(bindingComponent, view);
    }
}
