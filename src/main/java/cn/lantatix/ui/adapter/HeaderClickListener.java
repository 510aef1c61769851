/*
 * Handles clicks on a ResumeAdapter header. Each click toggles picture editing and swaps the new
 * and edit picture labels. When the picture adapter holds six items, it then hides the new-picture
 * label, and finally it rebinds the picture grid.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.util.AppUtils;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class HeaderClickListener  extends OnSingleClickListener {
    final ResumeAdapter outer;

    HeaderClickListener(ResumeAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onSingleClick(View view) {
        outer.togglePictureEdit();
        AppUtils.toggleEditMode(outer.pictureBinding.tvNewPicture, outer.pictureBinding.tvEditPicture);
        if (outer.pictureAdapter.size() == 6)
            outer.pictureBinding.tvNewPicture.setVisibility(View.GONE);
        outer.pictureAdapter.notifyDataSetChanged();
    }
}
