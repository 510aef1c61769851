/*
 * Adds three unread counters from the response into the fragment's unreadCount. onFinish pushes
 * that value into the binding after the call ends, successful or not.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.UnReadDTO;
import cn.lantatix.entity.UnRead;

class UnreadCountCallback extends ToastCallback<UnReadDTO> {

    final TalentSquareFragment fragment;

    UnreadCountCallback(TalentSquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UnReadDTO dto) {
        UnRead data = dto.getData();
        // Example: apply 2, rec 0 and confirm 3 give 5. If the call fails, onFinish shows the
        // previously stored count.
        fragment.unreadCount = Integer.valueOf(data.getApply()) + Integer.valueOf(data.getRec()) + Integer.valueOf(data.getConfirm());
    }

    @Override
    public void onFinish() {
        TalentSquareFragment.binding.setCount(fragment.unreadCount);
    }
}
