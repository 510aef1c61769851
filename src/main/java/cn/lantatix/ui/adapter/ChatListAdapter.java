/*
 * Lists chat rooms in two modes. In normal mode, tapping a row's top wrapper opens a chat with the
 * room's sender. In edit mode, the same tap flips the room's checked flag, and the owning
 * fragment's select-all checkbox is then recomputed from every room's flag. toggleEditMode clears
 * all checks when entering edit mode and rebinds every row, so each row's check column shows or
 * hides to match.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemChatListBinding;
import cn.lantatix.entity.Room;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.fragment.ConversationListFragment;

import io.galvafen.library.ui.adapter.v7.BaseAdapter;
import io.galvafen.library.ui.adapter.v7.ListAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import java.util.Iterator;

public class ChatListAdapter extends ListAdapter<Room, ViewDataBinding> {
    private Context context;
    /**
     * Starts false, so rows bind with the check column hidden until toggleEditMode is first
     * called.
     */
    private boolean editMode = false;
    /**
     * The fragment is used both as the click target's owner and as the holder of the select-all
     * checkbox through its binding field.
     */
    private ConversationListFragment listener;

    public ChatListAdapter(Context context, ConversationListFragment listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private int getPixelSize(int resId) {
        return this.context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Reads the item through getAdapterPosition at click time, so a row that moved since it was
     * bound still acts on the room it now shows.
     */
    private void handleItemClick(BaseViewHolder<ViewDataBinding> holder) {
        if (!this.editMode) {
            // A position of -1 means the holder is not tied to an item, so the tap is ignored; a
            // room with no from-member opens no chat.
            if (holder.getAdapterPosition() != -1 && get(holder.getAdapterPosition()).getFromMember() != null) {
                getContext().startActivity(new Intent(getContext(), ChatActivity.class).putExtra("params_from_user", get(holder.getAdapterPosition()).getFromMember()));
            }
        } else if (holder.getAdapterPosition() != -1) {
            // Flips only this room's flag; the select-all box is brought in line by the call that
            // follows.
            if (get(holder.getAdapterPosition()).isChecked()) {
                get(holder.getAdapterPosition()).setChecked(false);
            } else {
                get(holder.getAdapterPosition()).setChecked(true);
            }
            updateSelectAll();
        }
    }

    /**
     * Counts checked rooms and ticks select-all only when every room is checked, e.g. 3 of 4
     * checked leaves it unticked.
     */
    private void updateSelectAll() {
        int checkedSum = 0;
        // Rebinds the rows first so the flag just flipped shows before the select-all box is
        // evaluated.
        notifyDataSetChanged();
        // Unticked up front so the box ends unticked whenever the scan below never reaches a full
        // count.
        this.listener.binding.cbCheckAll.setChecked(false);
        Iterator<Room> it = getData().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Room room = it.next();
            if (room.isChecked()) {
                checkedSum++;
            }
            // Select-all is ticked once the running count reaches size(), and the scan
            // stops there. With 4 rooms, it ticks once 4 checked rooms have been counted.
            if (checkedSum == size()) {
                this.listener.binding.cbCheckAll.setChecked(true);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Leaving edit mode keeps the rooms' checked flags; only entering edit mode clears them.
     */
    public void toggleEditMode() {
        this.editMode = !this.editMode;
        if (this.editMode) {
            uncheckAll();
        }
        // Rebinds all rows so onBindViewBinding shows or hides each check column for the new mode.
        notifyDataSetChanged();
    }

    /**
     * Changes flags only and does not refresh, so a caller must rebind the rows to show the
     * result.
     */
    public void uncheckAll() {
        Iterator<Room> it = getData().iterator();
        while (it.hasNext()) {
            Room room = it.next();
            room.setChecked(false);
        }
    }

    /**
     * Like uncheckAll, it sets flags without refreshing the list or the select-all box.
     */
    public void checkAll() {
        Iterator<Room> it = getData().iterator();
        while (it.hasNext()) {
            Room room = it.next();
            room.setChecked(true);
        }
    }

    @Override
    public void onItemClick(BaseAdapter adapter, BaseViewHolder holder, View v) {
        // Only clicks on the top_wrapper view act; clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.top_wrapper:
                handleItemClick(holder);
                return;
            default:
                return;
        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_chat_list;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ViewDataBinding> holder, int position) {
        if (holder.getItemViewType() == R.layout.item_chat_list) {
            ItemChatListBinding binding = (ItemChatListBinding) holder.getBinding();
            // The cast requires llCheck's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llCheck.getLayoutParams();
            if (this.editMode) {
                // Margins are set on both branches because recycled rows keep the params from
                // their previous bind.
                layoutParams.setMargins(0, 0, getPixelSize(R.dimen.dp_n10), 0);
                binding.llCheck.setVisibility(View.VISIBLE);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
                binding.llCheck.setVisibility(View.GONE);
            }
        }
    }
}
