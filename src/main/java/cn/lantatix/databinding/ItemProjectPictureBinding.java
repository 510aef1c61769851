/*
 * Binds one Picture to a picture cell: the image URL goes to the main ImageView, and the edit flag
 * decides whether that image is clickable and whether a secondary icon and a plain overlay view
 * are shown. The constructor gathers four tagged views and marks everything dirty. setPicture or
 * setVariable store the picture and request a rebind, and executeBindings applies the values from
 * one snapshot of the dirty flags. While editing, the picture is not clickable and both overlays
 * are VISIBLE; otherwise it is clickable and both are GONE.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import cn.lantatix.entity.Picture;

public class ItemProjectPictureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * A plain View at index 2 whose only binding is its visibility, the same value secondaryIcon
     * gets.
     */
    private final android.view.View mboundView2;
    // variables
    private Picture mPicture;
    // runtime flag
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView pictureView;
    public final android.widget.ImageView secondaryIcon;


    public ItemProjectPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root FrameLayout at 0, pictureView at 1, the plain view at 2 and
        // secondaryIcon at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.pictureView = (android.widget.ImageView) bindings[1];
        this.pictureView.setTag(null);
        this.secondaryIcon = (android.widget.ImageView) bindings[3];
        this.secondaryIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it passes the 0x3 test in executeBindings just like the
            // setter's 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the variable bound by this layout
            case 5:
                setPicture((Picture) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPicture(Picture Picture) {
        // Stored before the bit is set, so the rebind requested below picks up the new picture.
        this.mPicture = Picture;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock lets a setPicture made during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Picture picture = mPicture;
        java.lang.String pictureUrl = null;
        boolean pictureIsEdit = false;
        boolean pictureViewClickable = false;
        int pictureIsEditMboundView2VISIBLEMboundView2GONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null picture leaves the URL null and isEdit false, which counts as normal mode:
            // clickable, with both overlays GONE.
            if (picture != null) {
                // read mPicture.picture
                pictureUrl = picture.getPicture();
                // read mPicture.isEdit
                pictureIsEdit = picture.isEdit();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (pictureIsEdit) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read !mPicture.isEdit
            pictureViewClickable = !pictureIsEdit;
            if ((dirtyFlags & 0x3L) != 0) {
                if (pictureIsEdit) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read mPicture.isEdit ? View.VISIBLE : View.GONE
            pictureIsEditMboundView2VISIBLEMboundView2GONE = (pictureIsEdit) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pictureView.setClickable(pictureViewClickable);
            cn.lantatix.util.ImageBindings.bindImageUrl(this.pictureView, pictureUrl, (Drawable) null);
            // Both overlay views get the same visibility value, so in this binding they appear and
            // disappear together.
            this.secondaryIcon.setVisibility(pictureIsEditMboundView2VISIBLEMboundView2GONE);
            this.mboundView2.setVisibility(pictureIsEditMboundView2VISIBLEMboundView2GONE);
        }
    }

    public static ItemProjectPictureBinding bind(android.view.View view,
                                                 android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root inflated from a different layout.
        if (!"layout/item_project_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProjectPictureBinding(bindingComponent, view);
    }

}
