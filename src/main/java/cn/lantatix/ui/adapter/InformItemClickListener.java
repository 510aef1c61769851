/*
 * Handles a tap on a notification row's top area. When the notification has a job id and the
 * shared Clickable allows taps, it marks the item read, refreshes its row, removes the stored id
 * through AppUtils under the type key, tells the adapter's listener, then opens a detail screen
 * chosen by login type and notification type. In any other case the tap does nothing.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.bean.Constants;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.Inform;
import cn.lantatix.ui.activity.employer.OfferDetailActivity;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;
import cn.lantatix.util.AppUtils;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Strings;

class InformItemClickListener extends OnSingleClickListener {
    final InformAdapter adapter;
    final Inform inform;
    final int position;

    InformItemClickListener(InformAdapter adapter, Inform inform, int position) {
        this.adapter = adapter;
        this.inform = inform;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        // Both checks guard every step below; with a null job id or a non-clickable state the row
        // stays unread and nothing opens.
        if (inform.getJobId() != null && adapter.clickable.isClickable()) {
            inform.setRead(true);
            // Uses the position captured at bind time.
            adapter.notifyItemChanged(position);
            // Keyed by the type as a string, the same key InformAdapter passes to
            // AppUtils.isUnread.
            AppUtils.removeReadedId(adapter.type + "", inform.getJobId());

            // adapter.listener must be non-null here; the listener hears of the tap before any
            // screen starts.
            adapter.listener.onItemClick(adapter.type, position);

            // An employee login always goes to the recruit detail. Otherwise IS_CONFIRM opens the
            // offer detail, and any other type opens the technician profile.
            if (Strings.isEquals(Config.getString("login_type"), "employee")) {
                Intent intent = new Intent(adapter.getContext(), RecruitDetailActivity.class)
                        .putExtra("JOB_ID", inform.getJobId())
                        .putExtra("RECRUIT_POSITION", position);
                adapter.getContext().startActivity(intent);
            } else if (adapter.type == Constants.IS_CONFIRM) {
                Intent intent = new Intent(adapter.getContext(), OfferDetailActivity.class)
                        .putExtra("JOB_ID", inform.getJobId());
                adapter.getContext().startActivity(intent);
            } else {
                // IS_APPLY is sent as "undetermin"; every other type reaching here is sent as
                // "recommend".
                String type = adapter.type == Constants.IS_APPLY ? "undetermin" : "recommend";
                // The profile screen receives an Employee built from the notification's employee
                // id and user name.
                Employee employee = new Employee(inform.getEmployeeId(), inform.getUser());
                Intent intent = new Intent(adapter.getContext(), TechnicianInfoActivity.class)
                        .putExtra("type", 5)
                        .putExtra("employee", employee)
                        .putExtra("recruit_type", type)
                        .putExtra("RECRUIT_POSITION", inform.getSkill())
                        .putExtra("recruit_detail", inform.getDemand())
                        .putExtra("JOB_ID", inform.getJobId());

                adapter.getContext().startActivity(intent);
            }
        }
    }
}
