/*
 * Binds notification rows of a single type inside a swipeable list. Each bound row gets two tap
 * handlers: InformItemClickListener on its top area, which marks the row read and opens a detail
 * screen, and InformActionClickListener on its bottom area, which reports an action through the
 * InformActionListener. The read state comes from AppUtils, keyed by type and job id. The title
 * and content text are built from Inform fields for the current type. The shared Clickable is
 * handed to every bound row, and the item handler checks it before acting.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.text.Html;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemInformNewBinding;
import cn.lantatix.entity.Clickable;
import cn.lantatix.entity.Inform;
import cn.lantatix.util.AppUtils;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;
import io.galvafen.library.util.Strings;

/**
 * Notification rows. type decides how each row's text is built and where a tap leads. Only the
 * Constants.IS_* types other than IS_FINISH set text.
 */
public class InformAdapter extends SwipeListAdapter {
    public interface InformActionListener {
        void onActionClick(int type, int position);
        void onItemClick(int type, int position);
    }

    /**
     * Shared by every row; setClickable replaces it and rebinds all rows.
     */
    Clickable clickable;

    InformActionListener listener;
    /**
     * One of the Constants.IS_* values, fixed at construction; it selects the text in bindContent
     * and forms the string key for read state.
     */
    int type;

    public InformAdapter(Context context, int type, Clickable clickable, InformActionListener listener) {
        super(context);
        this.type = type;
        this.clickable = clickable;
        this.listener = listener;
    }

    private OnSingleClickListener createDetailClick(Inform inform, int position) {
        return new InformItemClickListener(this, inform, position);
    }

    /**
     * Returns "" whenever Strings.isEmpty reports the value empty, otherwise the value itself;
     * e.g. an empty demand joined with skill "A" gives "-A".
     */
    private String emptyIfNull(String str) {
        return Strings.isEmpty(str) ? "" : str;
    }
    /**
     * Writes the title and content views directly for the adapter's type, after the binding has
     * received the Inform.
     */
    private void bindContent(ItemInformNewBinding binding, Inform inform) {
        switch (type) {
            case Constants.IS_INVITE:

                binding.titleView.setText(emptyIfNull(inform.getDemand()) + "-" + emptyIfNull(inform.getSkill()));
                binding.contentView.setText("邀请方: " + emptyIfNull(inform.getUser()));
                break;
            case Constants.IS_TO_CONFIRM:

                binding.titleView.setText(inform.getDemand());
                binding.contentView.setText("工作时间:" + inform.getFrom() + " 至 " + inform.getTo());
                // Only this type relabels the bottom action text.
                binding.mboundView2.setText("确认合作");
                break;
            case Constants.IS_REMIND:
                binding.titleView.setText(emptyIfNull(inform.getContent()));
                // 0 selects the starts-today text; any other value, e.g. 3, is placed in a colored
                // font tag inside the HTML sentence, which Html.fromHtml turns into styled text.
                if (Integer.valueOf(inform.getInterval()) == 0) {
                    binding.contentView.setText("今天开工啦");
                } else {
                binding.contentView.setText(Html.fromHtml("距离开工,只剩<font color=\"#820010\">" + inform.getInterval() + "</font>天啦"));
                }
                break;
            case Constants.IS_APPLY:
                binding.titleView.setText(emptyIfNull(inform.getUser()) + "申请了工作");
                binding.contentView.setText(inform.getDemand() + "-" + inform.getSkill());
                break;
            case Constants.IS_CONFIRM:
                binding.titleView.setText(emptyIfNull(inform.getUser()) + "确认了工作");
                binding.contentView.setText(emptyIfNull(inform.getDemand()) + "-" + emptyIfNull(inform.getSkill()));
                break;
            case Constants.IS_RECOMMEND:
                binding.titleView.setText(emptyIfNull(inform.getUser()) + "-" + emptyIfNull(inform.getUserSkill()) + "  自荐了工作");
                binding.contentView.setText(emptyIfNull(inform.getDemand()) + "-" + emptyIfNull(inform.getSkill()));
                break;
        }
    }

    /**
     * Rebinds every row so each receives the new Clickable.
     */
    public void setClickable(Clickable clickable) {
        this.clickable = clickable;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The view type passed in is used here as an item index; an item that implements LayoutId
        // supplies its own layout, and any other item gets the notification layout.
        return get(viewType) instanceof LayoutId ? ((LayoutId) get(viewType)).getItemLayoutId() : R.layout.item_inform_new;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder viewHolder, int position) {
        // Rows whose layout came from a LayoutId item get no binding here.
        if (viewHolder.getItemViewType() == R.layout.item_inform_new) {
            final ItemInformNewBinding binding = (ItemInformNewBinding) viewHolder.getBinding();
            // The item is read at the holder's current position, while the swipe manager and the
            // detail listener use the bind position.
            final Inform inform = (Inform) get(viewHolder.getAdapterPosition());
            binding.swipeLayout.setClickToClose(true);
            // Registers the row's view with the inherited swipe manager under the bind position.
            swipeManager.bind(viewHolder.itemView, position);
            binding.topWrapper.setOnClickListener(createDetailClick(inform, position));
            binding.bottomWrapper.setOnClickListener(new InformActionClickListener(this, viewHolder));

            // Only IS_TO_CONFIRM sets enabled; other types leave whatever the binding already
            // holds.
            if (type == Constants.IS_TO_CONFIRM) {
                binding.setEnabled(true);
            }

            // setRead receives AppUtils.isUnread for this job, with the type turned into a
            // string key.
            inform.setRead(AppUtils.isUnread(type + "", inform.getJobId()));
            binding.setInform(inform);
            bindContent(binding, inform);

            // Passed on every bind, so after setClickable rebinds the list each row holds the new
            // Clickable.
            binding.setClickable(clickable);
        }
    }
}
