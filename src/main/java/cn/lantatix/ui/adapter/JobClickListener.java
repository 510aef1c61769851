/*
 * Handles a tap on a job row for employee logins. When the adapter's employerId equals this job's
 * job id, the employer info screen is finished with a slide transition. Otherwise the job detail
 * screen opens.
 */
package cn.lantatix.ui.adapter;

import android.app.Activity;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.entity.Job;
import cn.lantatix.ui.activity.technician.EmployerInfoActivity;

import io.galvafen.library.AppManager;

class JobClickListener implements View.OnClickListener {
    final JobOfferAdapter owner;
    final Job job;

    JobClickListener(JobOfferAdapter owner, Job job) {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        if (owner.employerId != null) {
            if (owner.employerId.equals(job.getJob_id())) {
                AppManager.finishActivity(EmployerInfoActivity.class);
                ((Activity) owner.getContext()).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
                JobOfferAdapter.showJobDetail(owner, job);
            }
        } else {
            JobOfferAdapter.showJobDetail(owner, job);
        }
    }
}
