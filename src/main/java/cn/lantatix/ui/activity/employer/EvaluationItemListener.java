/*
 * Relays edits from the rating list back into the activity's adapter, and opens a technician's
 * profile. Every change handler reads the Evaluation at the given position, updates one field and
 * stores it back with set, so the adapter list keeps the edited values the activity later submits.
 */
package cn.lantatix.ui.activity.employer;

import android.content.Intent;

import cn.lantatix.entity.Employee;
import cn.lantatix.entity.Evaluation;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;
import cn.lantatix.ui.adapter.RatingAdapter;

class EvaluationItemListener implements RatingAdapter.RatingChangeListener {
    final JobRatingActivity activity;

    EvaluationItemListener(JobRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitClick(int position) {
        // Builds an Employee from the evaluation in this row and passes it under the "employee"
        // extra to the technician profile screen.
        Evaluation evaluation = (Evaluation) activity.adapter.get(position);
        Employee employee = new Employee(evaluation);
        activity.startActivity(new Intent(activity, TechnicianInfoActivity.class).putExtra("employee", employee));
    }

    /**
     * Ratings are stored as strings, e.g. 4.5f gives "4.5" and 4f gives "4.0".
     */
    @Override
    public void onProfessionRatingChanged(int position, float value) {
        Evaluation evaluation = (Evaluation) activity.adapter.get(position);
        evaluation.setProfession("" + value);
        // Writing back with set keeps the edited object in the adapter slot at the same position.
        activity.adapter.set(position, evaluation);
    }

    @Override
    public void onCommentChanged(int position, String value) {
        Evaluation evaluation = (Evaluation) activity.adapter.get(position);
        // Remarks are stored as typed, with no trimming or empty check.
        evaluation.setRemarks(value);
        activity.adapter.set(position, evaluation);
    }

    @Override
    public void onAttitudeRatingChanged(int position, float value) {
        Evaluation evaluation = (Evaluation) activity.adapter.get(position);
        evaluation.setAttitude("" + value);
        activity.adapter.set(position, evaluation);
    }

    @Override
    public void onIntegrityRatingChanged(int position, float value) {
        Evaluation evaluation = (Evaluation) activity.adapter.get(position);
        evaluation.setIntegrity("" + value);
        activity.adapter.set(position, evaluation);
    }
}
