/*
 * Toggles a job's selection on tap in the send mode of the job offer list, keeping the row view
 * and the job's flag in step. It then writes the job back at its bound position and refreshes the
 * whole list.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.databinding.OfferJobBinding;
import cn.lantatix.entity.Job;

class JobSelectListener implements View.OnClickListener {
    final Job job;
    final OfferJobBinding binding;
    final int position;
    final JobOfferAdapter owner;

    JobSelectListener(JobOfferAdapter owner, Job job, OfferJobBinding binding, int position) {
        this.owner = owner;
        this.job = job;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (job.isSelected()) {
            binding.flJob.setSelected(false);
            job.setSelected(false);
        } else {
            binding.flJob.setSelected(true);
            job.setSelected(true);
        }
        owner.set(position, job);
        owner.notifyDataSetChanged();
    }
}
