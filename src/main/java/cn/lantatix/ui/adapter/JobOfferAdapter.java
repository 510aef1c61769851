/*
 * Lists job offers in a single row layout and wires each row's click according to the mode given
 * at construction and the stored login type. In the recruiting, ongoing and finished modes, an
 * employee login opens job detail through JobClickListener. Other logins report the row position
 * to the OnCheckChangeListener. The send mode toggles a per-job selection instead. Finished rows
 * for non-employee logins also show a rating label; its color is swapped, and later restored,
 * using a color list cached in the view's tag.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.OfferJobBinding;
import cn.lantatix.entity.Job;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;

import io.galvafen.library.Config;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class JobOfferAdapter extends SimpleAdapter {


    /**
     * Receives the position callbacks from PositionClickListener and PositionCheckListener.
     */
    OnCheckChangeListener listener;

    /**
     * -1 leaves rows with the base binding only and no click handling. The offer types
     * Constants.OFFER_TYPE_RECRUITING, _ONGOING, _FINISH and _SEND bind clicks; other values bind
     * none.
     */
    private int mode = -1;

    public interface OnCheckChangeListener {
        void onCheckChanged(int position, boolean b);
    }

    /**
     * Passed unchanged as the flag of recruiting and ongoing row callbacks for non-employee
     * logins.
     */
    boolean checkable = false;

    /**
     * When set, JobClickListener compares it with the tapped job's id to choose between finishing
     * the employer info screen and opening the job detail.
     */
    String employerId;

    public JobOfferAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public JobOfferAdapter(Context context, int mode, String employerId) {
        super(context);
        this.mode = mode;
        this.employerId = employerId;
    }

    /**
     * Replaces any listener left on the recycled row view by an earlier bind.
     */
    private void bindPositionClick(OfferJobBinding binding, final int position) {
        binding.flJob.setOnClickListener(new PositionClickListener(this, position));
    }

    /**
     * The row's selected state is copied from the job first, so a recycled view does not keep
     * another job's highlight.
     */
    private void bindJobSelect(OfferJobBinding binding, final int position, final Job job) {
        binding.flJob.setSelected(job.isSelected());
        binding.flJob.setOnClickListener(new JobSelectListener(this, job, binding, position));
    }

    /**
     * The rated flag is fixed at bind time and reported on every tap of the row.
     */
    private void bindCheckClick(OfferJobBinding binding, final int position, final boolean b) {
        binding.flJob.setOnClickListener(new PositionCheckListener(this, position, b));
    }

    /**
     * IS_FROM_EMPLOYER is always true here, whatever the login type.
     */
    private void openJobDetail(Job item) {
        Intent intent = new Intent(getContext(), RecruitDetailActivity.class)
                .putExtra("JOB_ID", item.getJob_id())
                .putExtra("IS_FROM_EMPLOYER", true);
        getContext().startActivity(intent);
    }

    private void bindJobClick(Job item, OfferJobBinding binding, final int position) {
        binding.flJob.setOnClickListener(new JobClickListener(this, item));
    }

    /**
     * Lets the job click listener open the private job detail screen.
     */
    static void showJobDetail(JobOfferAdapter adapter, Job item) {
        adapter.openJobDetail(item);
    }

    /**
     * Must be set before rows are clicked in employer login or mode OFFER_TYPE_FINISH, since those
     * listeners call it without a null check.
     */
    public void setOnChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_offer_job;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, int position) {
        super.onBindViewBinding(viewHolder, position);
        if (mode >= 0) {
            // The item is read by adapter position, which can differ from the position argument
            // after items have moved.
            Job item = (Job) get(viewHolder.getAdapterPosition());
            switch (viewHolder.getItemViewType()) {
                case R.layout.item_offer_job:
                    OfferJobBinding binding = (OfferJobBinding) viewHolder.getBinding();
                    switch (mode) {
                        case Constants.OFFER_TYPE_RECRUITING:
                            // Shows the confirmed count over the required count; for example, 3
                            // confirmed of 5 gives "3/5".
                            binding.tvRight.setText(item.getJob_confirm() + "/" + item.getNumber());
                            if (Config.getString("login_type").equals("employee")) {
                                bindJobClick(item, binding, mode);
                            } else {
                                bindPositionClick(binding, viewHolder.getAdapterPosition());
                            }
                            break;
                        case Constants.OFFER_TYPE_ONGOING:
                            binding.tvRight.setVisibility(View.GONE);
                            if (Config.getString("login_type").equals("employee")) {
                                bindJobClick(item, binding, mode);
                            } else {
                                bindPositionClick(binding, viewHolder.getAdapterPosition());
                                bindPositionClick(binding, viewHolder.getAdapterPosition());
                            }
                            break;
                        case Constants.OFFER_TYPE_FINISH:
                            // b records whether the job is rated and is handed to the check
                            // listener.
                            boolean b = false;
                            if (Config.getString("login_type").equals("employee")) {
                                bindJobClick(item, binding, mode);
                                // Breaking here skips bindCheckClick, so employee logins keep the
                                // job click listener.
                                break;
                            } else {
                                // A rate of 1 marks the job as rated: the label turns edit_blue
                                // and b becomes true. Any other rate puts back the default color.
                                if (item.getRate() == 1) {
                                    binding.tvRight.setText("已评价");
                                    // The original colors are cached in the tag only once, before
                                    // the first recolor, so a recycled row can later be set back
                                    // to them.
                                    if (binding.tvRight.getTag() == null) {
                                        binding.tvRight.setTag(binding.tvRight.getTextColors());
                                    }
                                    binding.tvRight.setTextColor(getContext().getResources().getColor(R.color.edit_blue));
                                    b = true;
                                } else {
                                    b = false;
                                    binding.tvRight.setText("未评价");
                                    // The instanceof check also covers a view that was never
                                    // recolored, whose tag is still null; that view keeps its
                                    // current color.
                                    if (binding.tvRight.getTag() instanceof ColorStateList) {
                                        binding.tvRight.setTextColor((ColorStateList) binding.tvRight.getTag());
                                    }
                                }
                            }
                            bindCheckClick(binding, viewHolder.getAdapterPosition(), b);
                            break;
                        case Constants.OFFER_TYPE_SEND:
                            // Uses the position argument, not the adapter position, for the
                            // selection write-back.
                            bindJobSelect(binding, position, item);
                            break;
                    }
                    break;
            }
        }
    }
}
