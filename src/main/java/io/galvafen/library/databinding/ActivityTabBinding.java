/*
 * View binding for the activity_tab layout. It exposes the app bar, the header frame, the sliding
 * tab strip, the view pager and the coordinator root, all looked up once when the binding is
 * built. Every static inflate and bind path reaches the constructor, and bind refuses a view
 * without the expected layout tag. The dirty flag is marked by invalidateAll and cleared by
 * executeBindings. executeBindings writes nothing to the views, since no variables exist.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.galvafen.library.R;
import io.galvafen.library.ui.widget.SlidingTabLayout;

public class ActivityTabBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots in the mapped array: appBarLayout 1, header 2, pager_tabs 3 and vp 4, with 0 for the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // All four ids are taken from this library's R, while the inflate methods load the layout from
    // cn.lantatix.R.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.pager_tabs, 3);
    sViewsWithIds.put(R.id.vp, 4);
  }
  // views
  public final AppBarLayout appBarLayout;
  public final FrameLayout header;
  public final SlidingTabLayout pagerTabs;
  public final CoordinatorLayout root;
  public final ViewPager vp;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTabBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 5 slots: the root plus the four views with ids, and each cast below reads the slot its id
    // was given above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.header = (FrameLayout) bindings[2];
    this.pagerTabs = (SlidingTabLayout) bindings[3];
    this.root = (CoordinatorLayout) bindings[0];
    // Clears the root's layout tag, which bind checked, before setRootTag stores this binding on
    // it; vp is assigned after this but from the same array.
    this.root.setTag(null);
    this.vp = (ViewPager) bindings[4];
    setRootTag(root);
    // Marks the binding dirty so a first pass of executeBindings is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Stays true from construction until the first executeBindings run clears the flag.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  /**
   * Rejects every variable id with false, since this binding declares none.
   */
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // The flag is copied and zeroed under the same lock that invalidateAll uses, so a concurrent
    // invalidate is not lost; the copy is then unused.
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

  public static ActivityTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and routes through bind, so a layout without the expected tag fails
    // there.
    return bind(inflater.inflate(cn.lantatix.R.layout.activity_tab, null, false), bindingComponent);
  }
  public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil does the inflation and returns the binding it creates for the
    // layout.
    return (ActivityTabBinding)DataBindingUtil.<ActivityTabBinding>inflate(inflater, cn.lantatix.R.layout.activity_tab, root, attachToRoot, bindingComponent);
  }
  public static ActivityTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTabBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException carrying the found tag for any view not tagged
    // "layout/activity_tab_0", including one with no tag.
    if (!"layout/activity_tab_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTabBinding(bindingComponent, view);
  }
}
