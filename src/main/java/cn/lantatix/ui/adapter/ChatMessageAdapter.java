/*
 * Binds chat messages to four row layouts chosen by each message's layout id: 101 text left, 102
 * image left, 103 text right and 104 image right, going by the binding each is cast to. Left rows
 * get the target member from the hosting ChatActivity and right rows get the self member, so the
 * adapter must be built with a ChatActivity as its context. Each row shows its time only when it
 * is the first row or when its span from the previous message reaches five minutes. Tapping an
 * image opens its content in ZoomImgActivity.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemChatLeftBinding;
import cn.lantatix.databinding.ItemChatRightBinding;
import cn.lantatix.databinding.ItemImageLeftBinding;
import cn.lantatix.databinding.ItemImageRightBinding;
import cn.lantatix.entity.IMMessage;
import cn.lantatix.entity.Member;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.activity.ZoomImgActivity;

import io.galvafen.library.ui.adapter.v7.BaseAdapter;
import io.galvafen.library.ui.adapter.v7.ListAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.FriendlyDate;

public class ChatMessageAdapter extends ListAdapter<IMMessage, ViewDataBinding> {
    private Context context;

    public ChatMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private void updateTimeVisibility(View timeView, int position) {
        // The first row always shows its time, since there is no earlier message to compare with.
        if (position == 0) {
            timeView.setVisibility(View.VISIBLE);
        } else {
            Date prevTime = new Date(get(position - 1).getCreatedAt());
            Date nowTime = new Date(get(position).getCreatedAt());
            FriendlyDate.TimeSpan timeSpan = new FriendlyDate.TimeSpan(prevTime, nowTime);
            // Rows less than five minutes after the previous one hide their time. Visibility is
            // set in both branches because recycled views keep their last state.
            if (timeSpan.minutes < 5) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindMemberClick(ItemChatLeftBinding binding, Member member) {
        // Members whose user id is "-1" get no avatar click listener.
        if (!member.getUser_id().equals("-1"))
            binding.ivAvatar.setOnClickListener(new ContactClickListener(this,member));
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Each message supplies its own layout id, so the list inflates the row layout that
        // message asks for.
        return get(position).getItemLayoutId();
    }

    @Override
    public int getItemViewType(int position) {
        return IMMessage.typeToLayoutId(get(position).getItemLayoutId());
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ViewDataBinding> holder, int position) {
        // Only the last row gets dp_15 of bottom padding; every other row is reset to zero because
        // holders are reused.
        if (position == getItemCount() - 1) {
            holder.getBinding().getRoot().setPadding(0, 0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_15));
        } else {
            holder.getBinding().getRoot().setPadding(0, 0, 0, 0);
        }
        if (get(position).getItemLayoutId() == 102 || get(position).getItemLayoutId() == 101) {
            // Left rows (101, 102) get the target member and right rows (103, 104) get the self
            // member; the cast requires getContext() to be a ChatActivity.
            holder.getBinding().setVariable(25, ((ChatActivity) getContext()).getTargetMember());
        }else if(get(position).getItemLayoutId() == 104 || get(position).getItemLayoutId() == 103){
            holder.getBinding().setVariable(25, ((ChatActivity) getContext()).getSelfMember());

        }
        if (get(position).getItemLayoutId() == 101) {
            Member member = ((ChatActivity) getContext()).getTargetMember();

            ItemChatLeftBinding binding = ((ItemChatLeftBinding) holder.getBinding());
            bindMemberClick(binding, member);
            updateTimeVisibility(binding.tvTime, position);
        } else if (get(position).getItemLayoutId() == 102) {
            ItemImageLeftBinding binding = (ItemImageLeftBinding) holder.getBinding();
            updateTimeVisibility(binding.timeView, position);
        } else if (get(position).getItemLayoutId() == 103) {
            ItemChatRightBinding binding = ((ItemChatRightBinding) holder.getBinding());
            updateTimeVisibility(binding.tvTime, position);
        } else if (get(position).getItemLayoutId() == 104) {
            ItemImageRightBinding binding = ((ItemImageRightBinding) holder.getBinding());
            updateTimeVisibility(binding.timeView, position);
        }
    }

    @Override
    public void onItemClick(BaseAdapter adapter, BaseViewHolder holder, View view) {
        super.onItemClick(adapter, holder, view);
        switch (view.getId()) {
            case R.id.iv_image:
                int position = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound, so no
                // activity is opened.
                if (position == -1) {
                    break;
                }
                // The message content is passed as the image URL under "string_url".
                context.startActivity(new Intent(context, ZoomImgActivity.class).putExtra("string_url", get(position).getContent()));
                break;
        }
    }
}
