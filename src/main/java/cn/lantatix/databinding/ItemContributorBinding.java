/*
 * Binds a contributor row: the contributor's login fills the text, and its click handler, the
 * adapter and the view holder together wire the row's click. Setters mark view holder bit 1,
 * adapter bit 2 and contributor bit 4, and invalidateAll marks bit 8. The click is rewired when
 * any of these four bits is set, but the login text changes only for the contributor or
 * full-rebind bits. The Contributor is not observed, so changes inside it appear only after
 * setContributor or invalidateAll.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.entity.Contributor;

import io.galvafen.library.ui.adapter.v7.BaseAdapter;
import io.galvafen.library.ui.adapter.v7.OnItemClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class ItemContributorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private BaseAdapter adapter;
    private Contributor contributor;
    /**
     * Fully set at creation; the constructor's invalidateAll replaces it with bit 8.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout llContributor;
    private final TextView tvLogin;
    private BaseViewHolder viewHolder;

    public ItemContributorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: the clickable root at 0 and the login text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llContributor = (LinearLayout) bindings[0];
        this.llContributor.setTag(null);
        this.tvLogin = (TextView) bindings[1];
        this.tvLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
     * Returns true for the adapter, contributor and view-holder ids only; anything else is
     * ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setAdapter((BaseAdapter) variable);
                return true;
            case 5:
                setContributor((Contributor) variable);
                return true;
            case 26:
                setViewHolder((BaseViewHolder) variable);
                return true;
            default:
                return false;
        }
    }

    public void setContributor(Contributor Contributor) {
        this.contributor = Contributor;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setAdapter(BaseAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewHolder(BaseViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnItemClickListener contributorOnClick = null;
        String contributorLogin = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewHolder viewHolder = this.viewHolder;
        BaseAdapter adapter = this.adapter;
        Contributor contributor = this.contributor;
        // Mask 15 is all four bits, because the click wiring depends on the contributor, adapter
        // and view holder alike.
        if ((dirtyFlags & 15) != 0) {
            // Mask 12 is contributor 4 plus full 8. For example, setViewHolder alone gives flags
            // 1: 1 & 15 rewires the click, but 1 & 12 is 0, so the text is left as it is.
            if ((dirtyFlags & 12) != 0) {
                if (contributor != null) {
                    contributorLogin = contributor.getLogin();
                }
            }
            // The handler is read again on every matching pass, even when only the adapter or view
            // holder changed.
            if (contributor != null) {
                contributorOnClick = contributor.onClick();
            }
        }
        if ((dirtyFlags & 15) != 0) {
            // With a null contributor, a null listener is passed along with the current adapter
            // and view holder.
            BaseAdapter.setOnClick(this.llContributor, contributorOnClick, adapter, viewHolder);
        }
        if ((dirtyFlags & 12) != 0) {
            // A null contributor clears the login text instead of keeping a recycled value.
            TextViewBindingAdapter.setText(this.tvLogin, contributorLogin);
        }
    }

    /**
     * Rejects any root whose tag is not this layout's, with a RuntimeException that shows the tag
     * it found.
     */
    public static ItemContributorBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_contributor_0".equals(view.getTag())) {
            return new ItemContributorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
