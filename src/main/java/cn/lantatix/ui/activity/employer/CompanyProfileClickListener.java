package cn.lantatix.ui.activity.employer;

import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.util.AppUtils;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class CompanyProfileClickListener extends OnSingleClickListener {
    final CompanyProfileActivity activity;

    CompanyProfileClickListener(CompanyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_time:
                activity.timePicker.show();
                break;
            case R.id.tv_edit_introduction:
                // The introduction is passed under the "string_content" extra.
                activity.startActivity(new Intent(activity, EditIntroductionActivity.class)
                        .putExtra("string_content", activity.binding.getCompany().getIntroduction()));
                break;
            case R.id.tv_add_picture:
                activity.picturePicker.show();
                break;
            case R.id.tv_edit_picture:
                // The edit flag follows the button's text ("编辑" turns editing on; toggleEditMode
                // keeps the state there) and is pushed into every picture item. The adapter is
                // redrawn after the mode views are toggled.
                activity.isEdit = activity.binding.tvEditPicture.getText().toString().equals("编辑");
                for (int i = 0; i < activity.pictureAdapter.size(); i++) {
                    activity.pictureAdapter.get(i).setEdit(activity.isEdit);
                }
                AppUtils.toggleEditMode(activity.binding.tvAddPicture, activity.binding.tvEditPicture);
                activity.pictureAdapter.notifyDataSetChanged();
                break;
        }
    }
}
