/*
 * Switches experience edit mode. If the child adapter is still editable, it first hides the
 * load-more label and appends the held-back items. It then flips every item's edit flag, swaps the
 * add and edit buttons and redraws the list.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.util.AppUtils;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class ResumeEditClickListener extends OnSingleClickListener {
    final ResumeAdapter adapter;

    ResumeEditClickListener(ResumeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSingleClick(View v) {
        if (adapter.experienceAdapter.isEditable()) {
            adapter.experienceAdapter.getItemBinding().tvLoadMore.setVisibility(View.GONE);
            adapter.onDeleteRequested();
        }
        adapter.toggleExperienceEdit();
        AppUtils.toggleEditMode(adapter.experienceBinding.tvNewExp, adapter.experienceBinding.tvEditExp);
        adapter.experienceAdapter.notifyDataSetChanged();
    }
}
