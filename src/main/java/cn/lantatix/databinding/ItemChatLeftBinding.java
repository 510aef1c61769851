/*
 * Binds one chat row drawn on the left: a Member supplies the avatar URL, and an IMMessage
 * supplies the message text and timestamp. Each setter stores its object, sets its own dirty bit
 * (member 1, message 2) and requests a rebind. invalidateAll sets bit 4 to force a full pass.
 * executeBindings later takes a snapshot of the bits, clears them under the lock, and updates only
 * the views whose inputs changed. Neither object is observed, so edits inside a Member or
 * IMMessage show only after its setter or invalidateAll runs again.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.IMMessage;
import cn.lantatix.entity.Member;
import cn.lantatix.util.ImageBindings;

public class ItemChatLeftBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows this to the
     * full-rebind bit 4.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivAvatar;
    private final LinearLayout llRoot;
    private Member member;
    private IMMessage message;
    public final TextView tvContent;
    public final TextView tvTime;

    public ItemChatLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots, indexed by binding tag: 0 root, 1 time, 2 avatar, 3 content.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
     * Returns true only for the two ids this row accepts, so a caller can tell when a variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setMessage((IMMessage) variable);
                return true;
            case 25:
                setMember((Member) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMessage(IMMessage Message) {
        this.message = Message;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setMember(Member Member) {
        this.member = Member;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String memberAvatar = null;
        long messageCreatedAt = 0;
        String messageContent = null;
        synchronized (this) {
            // Reading and clearing the bits under the same lock means a setter that runs during
            // binding sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Member member = this.member;
        IMMessage message = this.message;
        // Mask 5 is the member bit 1 plus the full-rebind bit 4. With a null member, memberAvatar
        // stays null and is still passed on with the default header drawable.
        if ((dirtyFlags & 5) != 0 && member != null) {
            memberAvatar = member.getAvatar();
        }
        // Mask 6 is the message bit 2 plus bit 4. For example, after only setMessage the flags are
        // 2: 2 & 6 refreshes the text and time, while 2 & 5 is 0, so the avatar is left alone.
        if ((dirtyFlags & 6) != 0 && message != null) {
            messageCreatedAt = message.getCreatedAt();
            messageContent = message.getContent();
        }
        if ((dirtyFlags & 5) != 0) {
            ImageBindings.bindRoundUrl(this.ivAvatar, memberAvatar, getDrawableFromResource(getRoot(), R.drawable.ic_default_header));
        }
        // A null message still pushes null content and time 0, which overwrites whatever a reused
        // row showed before.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, messageContent);
            ImageBindings.bindChatDate(this.tvTime, messageCreatedAt);
        }
    }

    public static ItemChatLeftBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_chat_left_0".equals(view.getTag())) {
            return new ItemChatLeftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
