/*
 * Holds typed references to the resume picture section's views: the new and edit action texts, a
 * content container and the picture list, each found by id. With no declared variables,
 * setVariable refuses every id and executeBindings only clears the single dirty flag, so all
 * content comes from code that uses these fields. Instances come from inflate, or from bind on a
 * view tagged for item_resume_content_pic.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.lantatix.R;

/**
 * Binds item_resume_content_pic: the picture section with its add/edit actions.
 */
public class ResumeContentPicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 4 of the array that mapBindings returns; slot 0 is the root,
        // giving a size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_new_picture, 1);
        sViewsWithIds.put(R.id.tv_edit_picture, 2);
        sViewsWithIds.put(R.id.lly_content, 3);
        sViewsWithIds.put(R.id.rv_pictures, 4);
    }

    public final android.widget.LinearLayout llyContent;
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvPictures;
    public final android.widget.TextView tvEditPicture;
    public final android.widget.TextView tvNewPicture;
    // 0x1L: everything invalidated
    private long mDirtyFlags = -1;

    public ResumeContentPicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has recognised the root by its layout tag, the tag is dropped;
        // setRootTag then links the view to this binding.
        this.rootLayout.setTag(null);
        this.tvNewPicture = (android.widget.TextView) bindings[1];
        this.tvEditPicture = (android.widget.TextView) bindings[2];
        this.llyContent = (android.widget.LinearLayout) bindings[3];
        this.rvPictures = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // Leaves the single full flag set, so a pass is pending until executeBindings runs.
        invalidateAll();
    }

    public static ResumeContentPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ResumeContentPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ResumeContentPicBinding>inflate(inflater, R.layout.item_resume_content_pic, root, attachToRoot, bindingComponent);
    }

    public static ResumeContentPicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout; any other tag, or none, throws with the tag
        // shown in the message.
        if (!"layout/item_resume_content_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResumeContentPicBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        switch (variableId) {
            // Every id gives false, because there is no variable to store.
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 fields were given to the super constructor), so every change
        // report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset together under the lock, so a concurrent invalidateAll is
            // not lost. No views are written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
