/*
 * View binding for the activity_drawer layout. It holds the drawer layout, the content frame and
 * the drawer list found once at construction. The root frame stays private to this binding. Static
 * inflate and bind calls lead to the constructor, and bind first checks the root's layout tag. The
 * single dirty flag is set by invalidateAll and cleared by executeBindings, which updates no view
 * because the binding has no variables.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.galvafen.library.R;

public class ActivityDrawerBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the mapped array: drawer_layout 1, fly_content 2 and drawer 3,
   * with slot 0 for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.drawer_layout, 1);
    // Only fly_content is taken from cn.lantatix.R; the other ids and the layout come from this
    // library's R.
    sViewsWithIds.put(cn.lantatix.R.id.fly_content, 2);
    sViewsWithIds.put(R.id.drawer, 3);
  }
  // views
  public final RecyclerView drawer;
  public final DrawerLayout drawerLayout;
  public final FrameLayout flyContent;
  /**
   * Kept private, unlike the other view fields, so callers reach the root only through the base
   * class.
   */
  private final FrameLayout root;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDrawerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 4 slots cover the root and the three views with ids; the casts below depend on each id
    // keeping its slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.drawer = (RecyclerView) bindings[3];
    this.drawerLayout = (DrawerLayout) bindings[1];
    this.flyContent = (FrameLayout) bindings[2];
    this.root = (FrameLayout) bindings[0];
    // Drops the layout tag from the root once mapping is done; setRootTag then ties this binding
    // to the view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  /**
   * No variable is accepted, so every id returns false.
   */
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Only takes and resets the flag under the lock; there is nothing to write into the views.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never asks for a rebind.
    return false;
  }

  public static ActivityDrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDrawerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates detached from any parent and hands the view to bind.
    return bind(inflater.inflate(R.layout.activity_drawer, null, false), bindingComponent);
  }
  public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityDrawerBinding)DataBindingUtil.<ActivityDrawerBinding>inflate(inflater, R.layout.activity_drawer, root, attachToRoot, bindingComponent);
  }
  public static ActivityDrawerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged exactly "layout/activity_drawer_0" is accepted; any other tag, null
    // included, throws a RuntimeException that reports it.
    if (!"layout/activity_drawer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDrawerBinding(bindingComponent, view);
  }
}
