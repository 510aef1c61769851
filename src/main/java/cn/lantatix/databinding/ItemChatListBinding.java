/*
 * Binds one row of the chat list to a Room, plus an adapter and view holder that are used to wire
 * the row's click. Room is observed through local field 0, so besides the setters (room bit 1,
 * view holder 4, adapter 8), Room property changes arrive in onChangeRoom and set finer bits: 16,
 * 32, 64 or 128. invalidateAll sets 256. executeBindings tests each view's mask, so a single Room
 * property change refreshes only the views that depend on it. The checkbox is shown only when the
 * room name differs from "-1".
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Member;
import cn.lantatix.entity.Room;
import cn.lantatix.ui.binding.BindingAdapters;
import cn.lantatix.util.ImageBindings;

import io.galvafen.library.ui.adapter.v7.BaseAdapter;
import io.galvafen.library.ui.adapter.v7.OnItemClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.util.Strings;

public class ItemChatListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views in this table are found by resource id rather than by binding tag, so the constructor
     * does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private BaseAdapter adapter;
    public final CheckBox cbChecked;
    private final ImageView ivAvatar;
    public final LinearLayout llCheck;
    private long mDirtyFlags = -1;
    private Room room;
    public final RelativeLayout rlAvatar;
    public final RelativeLayout rlRoot;
    public final TextView tvContent;
    private final TextView tvLastModifyTime;
    public final TextView tvName;
    private final TextView tvUnreadCount;
    private BaseViewHolder viewHolder;

    static {
        sViewsWithIds.put(R.id.lly_check, 7);
        sViewsWithIds.put(R.id.rl_avatar, 8);
    }

    public ItemChatListBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, reserves one observed slot; setRoom fills it through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // The array has 9 slots: 0 to 6 are tagged bound views, and 7 and 8 are the id-only views
        // from the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbChecked = (CheckBox) bindings[1];
        this.cbChecked.setTag(null);
        this.llCheck = (LinearLayout) bindings[7];
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.tvUnreadCount = (TextView) bindings[3];
        this.tvUnreadCount.setTag(null);
        this.tvLastModifyTime = (TextView) bindings[6];
        this.tvLastModifyTime.setTag(null);
        this.rlAvatar = (RelativeLayout) bindings[8];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvContent.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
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
     * Id 9 is accepted but nothing is stored, so that variable never affects binding.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setAdapter((BaseAdapter) variable);
                return true;
            case 5:
                setRoom((Room) variable);
                return true;
            case 9:
                return true;
            case 26:
                setViewHolder((BaseViewHolder) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRoom(Room Room) {
        // Registering before storing moves the listener from any previous room to the new one, so
        // only the current Room's changes set bits here. Passing null stops observing.
        updateRegistration(0, Room);
        this.room = Room;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setAdapter(BaseAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewHolder(BaseViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRoom((Room) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Translates a Room field id into the bit for the views that depend on it: 19 to 16 (name and
     * checkbox visibility), 7 to 32 (sender name and avatar), 23 to 64 (unread count) and 4 to 128
     * (content). Field id 0 marks the whole room dirty with bit 1. Returning false for other ids
     * means no rebind is requested for them.
     */
    private boolean onChangeRoom(Room room, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 7:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 19:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 23:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean roomChecked = false;
        long roomLastModifyTime = 0;
        int roomUnreadCount = 0;
        String roomContent = null;
        String fromMemberName = null;
        String fromMemberAvatar = null;
        OnItemClickListener adapterItemClick = null;
        boolean roomNameNotEqualsRoomIdDefault = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewHolder viewHolder = this.viewHolder;
        BaseAdapter adapter = this.adapter;
        Room room = this.room;
        // Mask 268 is adapter 8, view holder 4 and full 256, because the click wiring needs all
        // three.
        if ((dirtyFlags & 268) != 0 && adapter != null) {
            adapterItemClick = adapter.getItemClick();
        }
        // Mask 497 is the room bit plus every room-field bit plus 256; when none are set, no Room
        // getter is called.
        if ((dirtyFlags & 497) != 0) {
            if ((dirtyFlags & 273) != 0) {
                String roomName = null;
                if (room != null) {
                    roomName = room.getName();
                }
                // For example, when field 19 fires the flags are 16: 16 & 273 recomputes
                // visibility, while 16 & 321 and 16 & 385 are 0. A null room gives a null name,
                // and the checkbox stays visible unless the name equals "-1".
                roomNameNotEqualsRoomIdDefault = !Strings.isEquals(roomName, "-1");
            }
            if ((dirtyFlags & 321) != 0) {
                if (room != null) {
                    roomUnreadCount = room.getUnreadCount();
                }
            }
            if ((dirtyFlags & 385) != 0) {
                if (room != null) {
                    roomContent = room.getContent();
                }
            }
            // Checked state and last-modify time have no field bit of their own, so they refresh
            // only on setRoom, field 0 or invalidateAll.
            if ((dirtyFlags & 257) != 0) {
                if (room != null) {
                    roomChecked = room.isChecked();
                    roomLastModifyTime = room.getLastModifyTime();
                }
            }
            if ((dirtyFlags & 289) != 0) {
                Member fromMember = null;
                if (room != null) {
                    fromMember = room.getFromMember();
                }
                // A room without a sender leaves the name and avatar null, and the default header
                // drawable is passed along.
                if (fromMember != null) {
                    fromMemberName = fromMember.getName();
                    fromMemberAvatar = fromMember.getAvatar();
                }
            }
        }
        if ((dirtyFlags & 257) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbChecked, roomChecked);
            ImageBindings.bindChatDate(this.tvLastModifyTime, roomLastModifyTime);
        }
        if ((dirtyFlags & 273) != 0) {
            BindingAdapters.setVisible(this.cbChecked, roomNameNotEqualsRoomIdDefault);
        }
        if ((dirtyFlags & 289) != 0) {
            ImageBindings.bindRoundUrl(this.ivAvatar, fromMemberAvatar, getDrawableFromResource(getRoot(), R.drawable.ic_default_header));
            TextViewBindingAdapter.setText(this.tvName, fromMemberName);
        }
        if ((dirtyFlags & 321) != 0) {
            ImageBindings.bindUnreadCount(this.tvUnreadCount, roomUnreadCount);
        }
        if ((dirtyFlags & 268) != 0) {
            // The handler comes from the adapter, so a null adapter passes a null listener
            // together with the current adapter and view holder.
            BaseAdapter.setOnClick(this.rlRoot, adapterItemClick, adapter, viewHolder);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, roomContent);
        }
    }

    /**
     * Accepts only a root whose tag names this layout; any other view fails immediately instead of
     * mapping the wrong children.
     */
    public static ItemChatListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_chat_list_0".equals(view.getTag())) {
            return new ItemChatListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
