/*
 * Turns an inflated fragment_list view into typed fields: the root, which is a SwipeRefreshView,
 * and the RecyclerView under it, found by id. The static inflate overloads inflate the layout and
 * end in bind, which checks the root's layout tag before it constructs the binding. The layout has
 * no variables, so setVariable accepts nothing and executeBindings only clears the dirty flag.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import io.galvafen.library.ui.widget.SwipeRefreshView;

import io.galvafen.library.R;

/**
 * Binds fragment_list (a pull-to-refresh list) with no layout variables.
 */
public class FragmentListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are slots in the mapBindings array; slot 0 is the root view.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  // views
  public final RecyclerView recyclerView;
  public final SwipeRefreshView refreshView;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 2 is the root slot plus the one id-mapped view; a new entry in sViewsWithIds needs
    // a larger count.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recyclerView = (RecyclerView) bindings[1];
    // The refresh view is the root in slot 0, so the cast fails unless the layout's root element
    // is a SwipeRefreshView.
    this.refreshView = (SwipeRefreshView) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding has; the field starts at all ones, so
        // hasPendingBindings is already true before this runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = false;
    // With no layout variables, every id is refused and false is returned.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock keeps an invalidateAll from another thread from
    // being lost between the two steps.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static FragmentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // A null parent means the root's layout params are not resolved against a container.
    return bind(inflater.inflate(R.layout.fragment_list, null, false), bindingComponent);
  }
  public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentListBinding)DataBindingUtil.<FragmentListBinding>inflate(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
  }
  public static FragmentListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentListBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag is the marker that data binding puts on this layout's root. A view from another
    // layout, or one whose tag the constructor has already cleared, throws.
    if (!"layout/fragment_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentListBinding(bindingComponent, view);
  }
}
