/*
 * Binds the fragment_market layout, which is a root view plus an included title bar binding. It
 * has one input, a TitleBarViewModel. setViewModel registers a listener on the model, marks it
 * dirty and requests a rebind. executeBindings then hands the model to the nested title bar and
 * flushes that binding. A property change inside the observed model takes the same route through
 * onFieldChange.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentMarketBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Two slots: root 0 and the included view_title_bar binding 1. No other views have ids to map,
    // so sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
      new String[] {"view_title_bar"},
      new int[] {1},
      new int[] {cn.lantatix.R.layout.view_title_bar});
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  private final cn.lantatix.databinding.ViewTitleBarBinding titleBar;
  // variables
  private cn.lantatix.ui.widget.TitleBarViewModel viewModel;
  /**
   * Bits: 0x1 view model, 0x2 full rebind.
   */
  private long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    // Invalidates the nested binding too, so both rebind fully together.
    titleBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  public void setViewModel(cn.lantatix.ui.widget.TitleBarViewModel viewModel) {
    // Moves the change listener to the new model under local field 0, so later changes inside it
    // reach onViewModelChanged.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  
  public FragmentMarketBinding(DataBindingComponent bindingComponent, View root) {
    // One observable local field, id 0, used for the view model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root carries a binding tag in the layout, so it is cleared once mapped.
    this.mboundView0.setTag(null);
    this.titleBar = (cn.lantatix.databinding.ViewTitleBarBinding) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  
  public static FragmentMarketBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_market_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMarketBinding(bindingComponent, view);
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(cn.lantatix.ui.widget.TitleBarViewModel Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.lantatix.ui.widget.TitleBarViewModel viewModel = this.viewModel;
    // Mask 0x3 means the model changed or a full rebind is due. Example: after setViewModel the
    // flags are 0x1, and 0x1 & 0x3 is nonzero, so the title bar receives the new model.
    if ((dirtyFlags & 0x3L) != 0) {
      this.titleBar.setModel(viewModel);
    }
    // Runs the nested binding's pending work in the same pass.
    titleBar.executePendingBindings();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 21 is handled, and it casts to TitleBarViewModel. Other ids return false.
    switch (variableId) {
      case 21:
        setViewModel((cn.lantatix.ui.widget.TitleBarViewModel) variable);
        return true;
      default:
        return false;
    }
  }
}
