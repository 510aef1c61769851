/*
 * Opens RecruitDetailActivity for a job in the recruitment layout with the same extras that
 * RecommendJobClickListener sends: the bind-time row position, the id of the item at that position
 * and IS_EDIT true. The item must be a RecommendJobs.Jobs.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.RecommendJobs;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;

class RecruitmentJobClickListener implements View.OnClickListener {

    final RecommendJobsAdapter adapter;
    final int position;

    RecruitmentJobClickListener(RecommendJobsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), RecruitDetailActivity.class)
                .putExtra("RECRUIT_POSITION", position)
                .putExtra("JOB_ID", ((RecommendJobs.Jobs) adapter.get(position)).getId())
                .putExtra("IS_EDIT", true);
        adapter.getContext().startActivity(intent);
    }
}
