/*
 * Binds order job rows for one list mode that is fixed at construction, where viewType is compared
 * with Constants.IS_APPLY, IS_CONFIRM and IS_FINISH. Each bind picks the status or rating label
 * and attaches an OrderJobClickListener. That listener reads viewType and calls back into
 * toggleSelection. toggleSelection flips both the row view's selected state and the item's flag,
 * then tells the OrderSelectListener whether any row is still selected.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemOrderBinding;
import cn.lantatix.entity.Order;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

public class OrderJobsAdapter extends SimpleAdapter {
    /**
     * Package-visible so that OrderJobClickListener can branch on it. It holds a Constants value,
     * not a RecyclerView view type.
     */
    int viewType;
    private OrderSelectListener listener;

    public interface OrderSelectListener {
        void onSelectChanged(boolean isSelected);
    }

    public OrderJobsAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    public OrderJobsAdapter(Context context, int viewType, OrderSelectListener listener) {
        super(context);
        this.viewType = viewType;
        this.listener = listener;
    }

    private void bindClick(ItemOrderBinding itemOrderBinding, int position) {
        itemOrderBinding.itemLayout.setOnClickListener(new OrderJobClickListener(this, position, itemOrderBinding));
    }

    /**
     * Reports true as soon as one item is selected: directly if this tap selected the row,
     * otherwise by scanning all items. Example: rows 0 and 2 are selected and a tap on row 2
     * clears it, so the scan finds row 0 and reports true. Clearing row 0 afterwards reports
     * false.
     */
    final void toggleSelection(ItemOrderBinding itemOrderBinding, int position) {
        itemOrderBinding.itemLayout.setSelected(!itemOrderBinding.itemLayout.isSelected());
        ((Order.Jobs) get(position)).setSelected(!((Order.Jobs) get(position)).getIsSelected());
        if (!((Order.Jobs) get(position)).getIsSelected()) {
            for (int i = 0; i < size(); i++) {
                if (((Order.Jobs) get(i)).getIsSelected()) {
                    listener.onSelectChanged(true);
                    return;
                }
            }
            listener.onSelectChanged(false);
            return;
        }
        listener.onSelectChanged(true);
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Items implementing LayoutId choose their own layout and everything else uses item_order.
        // Only item_order rows are bound below.
        return (get(position) instanceof LayoutId) ? ((LayoutId) get(position)).getItemLayoutId() : R.layout.item_order;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_order) {
            ItemOrderBinding itemOrderBinding = (ItemOrderBinding) holder.getBinding();
            // IS_APPLY and IS_CONFIRM show the status label. Every other type shows the rating
            // label.
            if (viewType == Constants.IS_APPLY || viewType == Constants.IS_CONFIRM) {
                itemOrderBinding.statusText.setVisibility(View.VISIBLE);
                itemOrderBinding.ratingText.setVisibility(View.GONE);
            } else {
                itemOrderBinding.statusText.setVisibility(View.GONE);
                itemOrderBinding.ratingText.setVisibility(View.VISIBLE);
                itemOrderBinding.statusText.setVisibility(View.GONE);
            }
            // The listener captures position at bind time, so it is attached again on every bind
            // to stay in step with the row.
            bindClick(itemOrderBinding, position);
        }
    }
}
