package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.bean.Constants;
import cn.lantatix.dto.UnReadDTO;
import cn.lantatix.entity.UnRead;
import cn.lantatix.ui.widget.TabBarView;

import io.galvafen.library.Config;

/**
 * Employer tab badges: applications, recommendations and confirmations.
 */
class UnreadCountCallback extends ToastCallback<UnReadDTO> {
    final NotificationActivity activity;
    final TabBarView.TabBarBuilder builder;

    UnreadCountCallback(NotificationActivity activity, TabBarView.TabBarBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onSuccess(UnReadDTO dto) {
        UnRead data = dto.getData();
        builder.setCount1(Integer.valueOf(data.getApply()));
        builder.setCount2(Integer.valueOf(data.getRec()));
        builder.setCount3(Integer.valueOf(data.getConfirm()));
        activity.binding.tabBar.setBuilder(builder);
        // The homes' bell badge reads this total.
        Config.putInt(Constants.UNREAD_COUNT, Integer.valueOf(data.getApply()) + Integer.valueOf(data.getRec()) + Integer.valueOf(data.getConfirm()));
    }
}
