package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ItemOrderBinding;
import cn.lantatix.entity.Order;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

/**
 * Tap handler for an order row. It reads the item at the position captured at bind time.
 */
class OrderJobClickListener extends OnSingleClickListener {

    final OrderJobsAdapter adapter;
    final int position;
    final ItemOrderBinding itemOrderBinding;

    OrderJobClickListener(OrderJobsAdapter adapter, int position, ItemOrderBinding itemOrderBinding) {
        this.adapter = adapter;
        this.position = position;
        this.itemOrderBinding = itemOrderBinding;
    }

    @Override
    public void onSingleClick(View view) {
        Intent intent;
        Order.Jobs item = (Order.Jobs) adapter.get(position);
        // IS_APPLY: a tap in edit mode toggles selection. Otherwise it opens the detail screen with
        // the order id, the job id and the row position.
        if (adapter.viewType == Constants.IS_APPLY) {
            if (item.isEdit()) {
                adapter.toggleSelection(itemOrderBinding, position);
            } else {
                intent = new Intent(adapter.getContext(), RecruitDetailActivity.class)
                        .putExtra("ORDER_ID", item.getOrderId())
                        .putExtra("JOB_ID", item.getJobId())
                        .putExtra("RECRUIT_POSITION", position);
                adapter.getContext().startActivity(intent);
            }
        }
        // IS_CONFIRM always opens the detail screen with only the job id, whatever the edit flag is.
        if (adapter.viewType == Constants.IS_CONFIRM) {
            intent = new Intent(adapter.getContext(), RecruitDetailActivity.class)
                    .putExtra("JOB_ID", item.getJobId());
            adapter.getContext().startActivity(intent);
        }
        // IS_FINISH works like IS_APPLY but passes only the job id. Other types ignore taps.
        if (adapter.viewType == Constants.IS_FINISH) {
            if (item.isEdit()) {
                adapter.toggleSelection(itemOrderBinding, position);
            } else {
                intent = new Intent(adapter.getContext(), RecruitDetailActivity.class)
                        .putExtra("JOB_ID", item.getJobId());
                adapter.getContext().startActivity(intent);
            }
        }
    }
}
