/*
 * View binding for the activity_bottom_tab layout. It looks up the root and the id-carrying views
 * once, exposes them as final fields, and has no variables to bind. Every static inflate and bind
 * path ends in the constructor after bind checks the root's layout tag. The dirty flag follows the
 * data binding cycle: invalidateAll marks the binding dirty, requestRebind schedules
 * executeBindings, and executeBindings clears the flag without touching any view.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.lantatix.R;

public class ActivityBottomTabBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns: fly_content goes to 1 and
   * pager_tabs to 2, with slot 0 kept for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The content id comes from cn.lantatix.R while the tab id comes from this library's R, so
    // both resource classes have to declare their id for this to compile.
    sViewsWithIds.put(cn.lantatix.R.id.fly_content, 1);
    sViewsWithIds.put(io.galvafen.library.R.id.pager_tabs, 2);
  }
  // views
  public final FrameLayout flyContent;
  public final TabLayout pagerTabs;
  public final LinearLayout root;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBottomTabBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 is the slot count: the root plus the two views with ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.flyContent = (FrameLayout) bindings[1];
    this.pagerTabs = (TabLayout) bindings[2];
    this.root = (LinearLayout) bindings[0];
    // Clears the layout tag that bind checked; setRootTag then stores this binding on the root
    // view.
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
   * This binding has no variables, so every id, including the BR constants, is rejected with
   * false.
   */
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flag under the lock; nothing here binds values to the views, so no view
    // changes.
    long dirtyFlags = 0;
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

  public static ActivityBottomTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBottomTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then bind checks the tag and builds the binding.
    return bind(inflater.inflate(cn.lantatix.R.layout.activity_bottom_tab, null, false), bindingComponent);
  }
  public static ActivityBottomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBottomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // With a parent given, DataBindingUtil inflates the layout and returns its binding directly.
    return (ActivityBottomTabBinding)DataBindingUtil.<ActivityBottomTabBinding>inflate(inflater, cn.lantatix.R.layout.activity_bottom_tab, root, attachToRoot, bindingComponent);
  }
  public static ActivityBottomTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBottomTabBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag is not exactly this string, including a null tag, is refused with a
    // RuntimeException that names the tag it found.
    if (!"layout/activity_bottom_tab_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBottomTabBinding(bindingComponent, view);
  }
}
