/*
 * Binds a dialog list row to a ProjectType, using a single radio button that shows both the type's
 * name and its checked state. setProjectType sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings acts whenever either bit is present. ProjectType is not observed, so toggling
 * its check flag has no visible effect until setProjectType or invalidateAll is called again.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.lantatix.entity.ProjectType;

public class ItemDialogProjectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only bit 2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout llRoot;
    public final RadioButton rbProject;
    private ProjectType projectType;

    public ItemDialogProjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: the root at 0 and the radio button at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rbProject = (RadioButton) bindings[1];
        this.rbProject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 5 is accepted; other ids return false and are not stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setProjectType((ProjectType) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProjectType(ProjectType ProjectType) {
        this.projectType = ProjectType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean projectTypeIsCheck = false;
        String projectTypeName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProjectType projectType = this.projectType;
        // Mask 3 is the project-type bit plus the full-rebind bit. A null project type leaves the
        // name null and the checked state false.
        if ((dirtyFlags & 3) != 0) {
            if (projectType != null) {
                projectTypeName = projectType.getName();
                projectTypeIsCheck = projectType.isCheck();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Setting checked before text means both come from the same snapshot, so the button
            // never shows one type's name with another's state.
            CompoundButtonBindingAdapter.setChecked(this.rbProject, projectTypeIsCheck);
            TextViewBindingAdapter.setText(this.rbProject, projectTypeName);
        }
    }

    /**
     * Fails fast with the unexpected tag when the view is not this layout's root.
     */
    public static ItemDialogProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_dialog_project_0".equals(view.getTag())) {
            return new ItemDialogProjectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
