/*
 * Fills a chat row with a sender avatar, an image and a time from four variables: view holder,
 * adapter, member and message. Each setter, also reached from setVariable, stores its value, sets
 * its own dirty bit (0x1 view holder, 0x2 adapter, 0x4 member, 0x8 message), notifies the id and
 * requests a rebind, while invalidateAll sets 0x10, which every mask in executeBindings includes.
 * executeBindings then updates only the views whose inputs changed: member drives the avatar,
 * message drives the image and time, and adapter or view holder drive the image's click handling.
 * Image clicks reach the adapter through one reused AdapterClickListener.
 */
package cn.lantatix.databinding;

import android.view.View;

import cn.lantatix.R;

public class ItemImageLeftBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView avatarView;
    public final com.github.siyamed.shapeimageview.mask.PorterShapeImageView imageView;
    public final android.widget.TextView timeView;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder mViewHolder;
    private io.galvafen.library.ui.adapter.v7.BaseAdapter mAdapter;
    private cn.lantatix.entity.Member mMember;
    private cn.lantatix.entity.IMMessage mMessage;
    // listeners
    private cn.lantatix.databinding.ItemImageLeftBinding.AdapterClickListener mAdapterClickListener;

    public ItemImageLeftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped: index 0 root layout, 1 time text, 2 avatar, 3 image, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.imageView = (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[3];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[1];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemImageLeftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException before any binding is
        // built.
        if (!"layout/item_image_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageLeftBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough for a full pass, since the masks 0x13, 0x14 and
                // 0x18 in executeBindings all include it.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 26, 1, 25 and 5 route to the view holder, adapter, member and message setters; for
        // example setVariable(25, m) behaves like setMember(m). Any other id returns false and
        // changes nothing.
        if (26 == variableId) {
            setViewHolder((io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder) variable);
        }
        else if (1 == variableId) {
            setAdapter((io.galvafen.library.ui.adapter.v7.BaseAdapter) variable);
        }
        else if (25 == variableId) {
            setMember((cn.lantatix.entity.Member) variable);
        }
        else if (5 == variableId) {
            setMessage((cn.lantatix.entity.IMMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAdapter(io.galvafen.library.ui.adapter.v7.BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMember(cn.lantatix.entity.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setMessage(cn.lantatix.entity.IMMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets setters that run during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder viewHolder = mViewHolder;
        io.galvafen.library.ui.adapter.v7.BaseAdapter adapter = mAdapter;
        java.lang.String memberAvatar = null;
        cn.lantatix.databinding.ItemImageLeftBinding.AdapterClickListener adapterClickListenerAndroidViewViewOnClickAdapterAndViewHolderAndroidViewView = null;
        cn.lantatix.entity.Member member = mMember;
        cn.lantatix.entity.IMMessage message = mMessage;
        long messageCreatedAt = 0;
        java.lang.String messageContent = null;

        // 0x13 combines view holder, adapter and full invalidation, so the click wiring is redone
        // when either click input changes but not on member or message updates.
        if ((dirtyFlags & 0x13L) != 0) {



                // The listener is created once and cached in mAdapterClickListener; later passes
                // only retarget it through setValue. With a null adapter the local stays null, so
                // setOnClick receives a null listener.
                if (adapter != null) {
                    // read (adapter) != null ? new cn.lantatix.databinding.ItemImageLeftBinding.AdapterClickListener() : null
                    adapterClickListenerAndroidViewViewOnClickAdapterAndViewHolderAndroidViewView = (((mAdapterClickListener == null) ? (mAdapterClickListener = new cn.lantatix.databinding.ItemImageLeftBinding.AdapterClickListener()) : mAdapterClickListener)).setValue(adapter);
            }
        }
        // 0x14 combines member and full invalidation; a null member leaves the avatar URL null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (member != null) {
                    // read member.avatar
                    memberAvatar = member.getAvatar();
                }
        }
        // 0x18 combines message and full invalidation; a null message leaves the time at 0 and the
        // content null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (message != null) {
                    // read message.createdAt
                    messageCreatedAt = message.getCreatedAt();
                    // read message.content
                    messageContent = message.getContent();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The default header drawable is looked up from the root's resources on every avatar
            // pass and handed to bindRoundUrl together with the URL.
            cn.lantatix.util.ImageBindings.bindRoundUrl(this.avatarView, memberAvatar, getDrawableFromResource(getRoot(), R.drawable.ic_default_header));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The view holder is passed alongside the listener and adapter, which is why a view
            // holder change alone (bit 0x1) re-runs this call.
            io.galvafen.library.ui.adapter.v7.BaseAdapter.setOnClick(this.imageView, adapterClickListenerAndroidViewViewOnClickAdapterAndViewHolderAndroidViewView, adapter, viewHolder);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The message content is used as the image URL, with no placeholder drawable supplied.
            cn.lantatix.util.ImageBindings.bindImageUrl(this.imageView, messageContent, (android.graphics.drawable.Drawable) null);
            // The raw createdAt value, 0 when the message is null, is handed to bindChatDate for
            // the time text.
            cn.lantatix.util.ImageBindings.bindChatDate(this.timeView, messageCreatedAt);
        }
    }
    // Listener Stub Implementations

    public static class AdapterClickListener implements io.galvafen.library.ui.adapter.v7.OnItemClickListener{
        private io.galvafen.library.ui.adapter.v7.BaseAdapter value;
        /**
         * Returns this listener for a non-null adapter and null otherwise, so the binding can use
         * the result directly as the listener to install.
         */
        public AdapterClickListener setValue(io.galvafen.library.ui.adapter.v7.BaseAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(io.galvafen.library.ui.adapter.v7.BaseAdapter baseAdapter, io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder baseViewHolder, android.view.View view){
            // Each click is forwarded to the adapter stored by the last setValue call, so setValue
            // must have received a non-null adapter first.
            this.value.onItemClick(baseAdapter, baseViewHolder, view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): adapter
        flag 2 (0x4L): member
        flag 3 (0x8L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
