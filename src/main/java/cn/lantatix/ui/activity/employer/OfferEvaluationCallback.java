/*
 * Loads the evaluations for an offer into OfferDetailActivity. Existing remarks are used when
 * there are any; otherwise one blank Evaluation is made per employee. onFinished then applies
 * isEvaluated to the adapter and the bottom bar.
 */
package cn.lantatix.ui.activity.employer;

import android.view.View;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.EvaluationDTO;
import cn.lantatix.entity.Evaluation;
import cn.lantatix.entity.RecruitEmployee;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Collections;

import java.util.ArrayList;

class OfferEvaluationCallback extends ApiCallback<EvaluationDTO> {
    final OfferDetailActivity activity;
    /**
     * A raw list that onSuccess reads as RecruitEmployee elements.
     */
    final ArrayList employees;

    OfferEvaluationCallback(OfferDetailActivity activity, ArrayList employees) {
        this.activity = activity;
        this.employees = employees;
    }

    @Override
    public void onFinished() {
        // The adapter's editable flag is set from isEvaluated. The bottom bar is hidden only when
        // evaluations exist.
        activity.adapter.setEditable(activity.isEvaluated);
        activity.adapter.notifyDataSetChanged();
        if (activity.isEvaluated) {
            activity.binding.flBottom.setVisibility(View.GONE);
        }
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(EvaluationDTO evaluationDTO) {
        // An empty or missing remark list counts as not evaluated.
        if (Collections.isEmpty(evaluationDTO.getData().getRemarksData())) {
            activity.isEvaluated = false;
        } else {
            activity.isEvaluated = true;
            activity.evaluations.addAll(evaluationDTO.getData().getRemarksData());
        }

        // For example, three employees and no remarks add three blank Evaluation entries.
        if (!activity.isEvaluated) {
            // The raw list is cast here, so any element that is not a RecruitEmployee throws
            // ClassCastException during the loop.
            for (RecruitEmployee employee : (ArrayList<RecruitEmployee>) employees) {
                Evaluation evaluation = new Evaluation(employee);
                activity.evaluations.add(evaluation);
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        ToastHelper.showMessage(activity, errorMessage);
    }
}
