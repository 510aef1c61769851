/*
 * Binds the sign-in fragment's layout. It exposes its bottom views and list as fields and shows or
 * removes the bottom bar according to one boolean. The constructor maps seven slots with no
 * includes and marks everything dirty. setShowBottom, or setVariable with id 9, stores the value,
 * sets a dirty bit and requests a rebind. executeBindings reads the bits and applies the
 * visibility, so nothing changes on screen until that pass runs.
 */
package cn.lantatix.databinding;

import android.view.View;

public class FragmentSignInBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the null passed to mapBindings is expected here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lantatix.R.id.rl_bottom, 2);
        sViewsWithIds.put(cn.lantatix.R.id.tv_select_all, 3);
        sViewsWithIds.put(cn.lantatix.R.id.fl_bottom, 4);
        sViewsWithIds.put(cn.lantatix.R.id.tv_bottom, 5);
        sViewsWithIds.put(cn.lantatix.R.id.rv_content, 6);
    }
    // views
    public final android.widget.FrameLayout bottomFrame;
    public final android.widget.LinearLayout bottomBar;
    public final android.support.v7.widget.RecyclerView contentList;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.TextView bottomText;
    public final android.widget.TextView selectAllText;

    public FragmentSignInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the only variable is a plain boolean with no change listener
        // to register.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomFrame = (android.widget.FrameLayout) bindings[4];
        this.bottomBar = (android.widget.LinearLayout) bindings[1];
        // bottomBar sits in slot 1 without an id entry because its visibility is bound; its tag is
        // cleared like the root's.
        this.bottomBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.bottomText = (android.widget.TextView) bindings[5];
        this.selectAllText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout's catch-all bit is 0x4, not 0x2; bit 0x2 is not used, as the flag
                // mapping below shows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 9 unboxes the argument into showBottom. Id 5 is accepted and returns true but
            // changes nothing, so a shared variable can be set on this binding without an error.
            case 9 :
                setShowBottom((boolean) variable);
                break;
            case 5 :
                // Not Used
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setShowBottom(boolean ShowBottom) {
        // The stored value is read only in executeBindings, so several calls before a pass leave
        // just the last one on screen.
        this.mShowBottom = ShowBottom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBottom = mShowBottom;
        // Mask 0x5 joins the showBottom bit 0x1 and the catch-all bit 0x4. After the constructor
        // the copy is 0x4, so the first pass hides the bar because mShowBottom starts false.
        if ((dirtyFlags & 0x5L) != 0) {
                if(showBottom) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }

            // GONE rather than INVISIBLE, so a hidden bar gives up its space in the parent layout.
            this.bottomBar.setVisibility(showBottom ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Defaults to false until setShowBottom is called.
     */
    private boolean mShowBottom;
    /* flag mapping
        flag 0 (0x1L): showBottom
        flag 2 (0x4L): null
        flag 3 (0x8L): showBottom is false
        flag 4 (0x10L): showBottom is true
    flag mapping end*/
    public static FragmentSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSignInBinding>inflate(inflater, cn.lantatix.R.layout.fragment_sign_in, root, attachToRoot, bindingComponent);
    }
    public static FragmentSignInBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Construction goes ahead only when the root's tag is this layout's marker.
        if (!"layout/fragment_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignInBinding(bindingComponent, view);
    }

}
