package cn.lantatix.ui.job;

import android.content.Intent;

import cn.lantatix.ui.activity.employer.SearchActivity;
import cn.lantatix.ui.widget.TitleBarViewModel;

/**
 * Title bar of the technician's square: the right icon opens SearchActivity, which reads the
 * login type and searches jobs. The square has no left button.
 */
class SquareSearchListener implements TitleBarViewModel.TitleBarClickListener {
    final RecruitListFragment fragment;

    SquareSearchListener(RecruitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
    }
}
