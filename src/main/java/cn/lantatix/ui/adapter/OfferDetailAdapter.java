/*
 * Builds the sectioned offer detail list from five row layouts: a header, then sections for
 * applied or confirmed technicians, self-chosen recommendations, invitations and confirmations.
 * Binding the header stores the RecruitDetail in the shared detail field, which later sections,
 * the more-link listeners and buildConfirmInfo all read, so the header must bind first. Each
 * section creates a fresh TechnicianAdapter that shows at most 10 technicians in a five-column
 * grid, with a more link beyond that. Technician taps arrive through per-section listeners and
 * open the technician screen with a ConfirmInfo. onConfirmEvent marks the chosen employee in the
 * matching grid.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemOfferDetailAppliedBinding;
import cn.lantatix.databinding.OfferDetailBySelfBinding;
import cn.lantatix.databinding.OfferDetailConfirmBinding;
import cn.lantatix.databinding.OfferDetailHeaderBinding;
import cn.lantatix.databinding.OfferDetailInvitedBinding;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.entity.RecruitEmployee;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;
import cn.lantatix.ui.event.ConfirmEvent;
import cn.lantatix.util.WrappableGridLayoutManager;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import java.util.List;

public class OfferDetailAdapter extends SimpleAdapter implements View.OnClickListener {

    /**
     * Kept so that a tap on the header's more area can switch it to employer mode without a
     * rebind.
     */
    private OfferDetailHeaderBinding headerBinding;

    /**
     * Each grid adapter is replaced whenever its section rebinds. onConfirmEvent uses the latest
     * one, so the section it targets must have been bound.
     */
    private TechnicianAdapter undeterminedAdapter;
    private TechnicianAdapter recommendAdapter;
    private TechnicianAdapter invitAdapter;
    private TechnicianAdapter confirmAdapter;
    private ItemOfferDetailAppliedBinding appliedBinding;
    private OfferDetailBySelfBinding recommendBinding;
    private OfferDetailInvitedBinding invitBinding;
    private OfferDetailConfirmBinding confirmBinding;
    /**
     * Set when the header row binds, and again from item 0 by onTechnicianClick. It is read by
     * buildConfirmInfo and the more listeners.
     */
    RecruitDetail detail;

    private String source;

    private String jobId;

    /**
     * Becomes true once the header's more area is tapped and is never reset, so the header stays
     * in employer mode across rebinds.
     */
    private boolean expanded = false;

    /**
     * Drives the applied flag of the applied section's binding.
     */
    private boolean editable = false;

    /**
     * 0 shows the undetermined applicants and the header's match count. Any other value shows the
     * confirmed list; 2 gives each employee confirm state 2 and other values give state 3.
     */
    int mode = 1;

    EvaluateListener evaluateListener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public OfferDetailAdapter(Context context) {
        super(context);
    }

    public void setEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    /**
     * Sets confirm state 1 on the employee at the event's position in the grid named by the
     * recruit type. Other types, such as the empty one from the confirmed grid, are ignored. The
     * position indexes the grid, which holds at most the first 10 entries.
     */
    public void onConfirmEvent(ConfirmEvent event) {
        switch (event.getRecruitType()) {
            case "undetermin":
                RecruitEmployee employee = (RecruitEmployee) undeterminedAdapter.get(event.getPosition());
                employee.setConfirm(1);
                undeterminedAdapter.notifyDataSetChanged();
                break;
            case "recommend":
                RecruitEmployee employee1 = (RecruitEmployee) recommendAdapter.get(event.getPosition());
                employee1.setConfirm(1);
                recommendAdapter.notifyDataSetChanged();
                break;
            case "invit":
                RecruitEmployee employee2 = (RecruitEmployee) invitAdapter.get(event.getPosition());
                employee2.setConfirm(1);
                invitAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_offer_detail_header;
            case 1:
                return R.layout.item_offer_detail_applied;
            case 2:
                return R.layout.item_offer_detail_by_self;
            case 3:
                return R.layout.item_offer_detail_invited;
            case 4:
                return R.layout.item_offer_detail_confirm;
        }
        return getItemLayoutId(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case R.layout.item_offer_detail_header: //头布局
                detail = (RecruitDetail) get(viewHolder.getAdapterPosition());
                headerBinding = (OfferDetailHeaderBinding) viewHolder.getBinding();
                // Only mode 0 makes the match count visible; other modes leave its visibility as
                // the layout or an earlier bind left it.
                if (mode == 0) {
                    headerBinding.tvMatchCount.setVisibility(View.VISIBLE);
                }
                headerBinding.setEmployerMode(expanded);
                // The header's click listener is this adapter, and onClick reacts only to the
                // rl_more id.
                headerBinding.layoutAlt.setOnClickListener(this);
                break;
            case R.layout.item_offer_detail_applied://已申请
                undeterminedAdapter = new TechnicianAdapter(getContext());
                // Load-more is finished and hidden because each grid receives its whole list at
                // once.
                undeterminedAdapter.onFinishLoadMore(true);
                undeterminedAdapter.hideLoadMore();
                undeterminedAdapter.setOnTechnicianClickListener(new UndeterminedTechnicianListener(this));
                appliedBinding = (ItemOfferDetailAppliedBinding) viewHolder.getBinding();
                // With five columns, the 10-entry cap fills two rows.
                appliedBinding.bodyList.setLayoutManager(new WrappableGridLayoutManager(getContext(), 5));
                appliedBinding.bodyList.setAdapter(undeterminedAdapter);
                appliedBinding.setApplied(editable);
                // This call also sets the section's count label, so appliedBinding has to be
                // assigned first.
                List<RecruitEmployee> employees = getDisplayedEmployees();
                // With 14 employees, the first 10 go into the grid and the more link is shown.
                // With 10 or fewer, all are shown and the link keeps its layout visibility.
                if (employees.size() > 10) {
                    appliedBinding.moreView.setVisibility(View.VISIBLE);
                    undeterminedAdapter.addAll(employees.subList(0, 10));
                } else {
                    undeterminedAdapter.addAll(employees);
                }
                // EvaluateMoreListener tells these two views apart by their ids.
                appliedBinding.moreView.setOnClickListener(evaluateClick);
                appliedBinding.evaluateView.setOnClickListener(evaluateClick);
                undeterminedAdapter.notifyDataSetChanged();
                break;
            case R.layout.item_offer_detail_by_self://自行选择
                recommendAdapter = new TechnicianAdapter(getContext());
                recommendAdapter.onFinishLoadMore(true);
                recommendAdapter.hideLoadMore();
                recommendAdapter.setOnTechnicianClickListener(new RecommendTechnicianListener(this));
                recommendBinding = (OfferDetailBySelfBinding) viewHolder.getBinding();
                recommendBinding.rvContent.setLayoutManager(new WrappableGridLayoutManager(getContext(), 5));
                recommendBinding.rvContent.setAdapter(recommendAdapter);
                if (detail.getJobRecommend().size() > 10) {
                    recommendBinding.tvMore.setVisibility(View.VISIBLE);
                    recommendAdapter.addAll(detail.getJobRecommend().subList(0, 10));
                } else {
                    recommendAdapter.addAll(detail.getJobRecommend());
                }
                recommendBinding.tvMore.setOnClickListener(recommendMoreClick);
                recommendAdapter.notifyDataSetChanged();
                break;
            case R.layout.item_offer_detail_invited://邀请
                invitAdapter = new TechnicianAdapter(getContext());
                invitAdapter.onFinishLoadMore(true);
                invitAdapter.hideLoadMore();
                invitAdapter.setOnTechnicianClickListener(new InvitTechnicianListener(this));
                invitBinding = (OfferDetailInvitedBinding) viewHolder.getBinding();
                invitBinding.rvContent.setLayoutManager(new WrappableGridLayoutManager(getContext(), 5));
                invitBinding.rvContent.setAdapter(invitAdapter);
                if (detail.getJobInvit().size() > 10) {
                    invitBinding.tvMore.setVisibility(View.VISIBLE);
                    invitAdapter.addAll(detail.getJobInvit().subList(0, 10));
                } else {
                    invitAdapter.addAll(detail.getJobInvit());
                }
                invitBinding.tvMore.setOnClickListener(invitMoreClick);
                invitAdapter.notifyDataSetChanged();
                break;
            case R.layout.item_offer_detail_confirm://确认
                confirmAdapter = new TechnicianAdapter(getContext());
                confirmAdapter.onFinishLoadMore(true);
                confirmAdapter.hideLoadMore();
                confirmAdapter.setOnTechnicianClickListener(new ConfirmTechnicianListener(this));
                confirmBinding = (OfferDetailConfirmBinding) viewHolder.getBinding();
                confirmBinding.rvContent.setLayoutManager(new WrappableGridLayoutManager(getContext(), 5));
                confirmBinding.rvContent.setAdapter(confirmAdapter);
                // Every confirmed employee is given confirm state 3 before display. Because both
                // sections use the same list, this overrides any state getDisplayedEmployees set
                // earlier for mode 2.
                for (RecruitEmployee employee : detail.getJobConfirm()) {
                    employee.setConfirm(3);
                }
                if (detail.getJobConfirm().size() > 10) {
                    confirmBinding.tvMore.setVisibility(View.VISIBLE);
                    confirmAdapter.addAll(detail.getJobConfirm().subList(0, 10));
                } else {
                    confirmAdapter.addAll(detail.getJobConfirm());
                }
                confirmBinding.tvMore.setOnClickListener(confirmMoreClick);
                confirmAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取要显示的人员列表
     */
    private List<RecruitEmployee> getDisplayedEmployees() {
        // The mode decides both the list and the count label. A non-zero mode uses the confirmed
        // list and rewrites each employee's confirm state; 0 uses the undetermined list unchanged.
        // The returned list is the one held by detail, so the state change is seen by other
        // sections too.
        List<RecruitEmployee> employees;
        if (mode != 0) {
            appliedBinding.leftView.setText("技术人员" + detail.getJobConfirm().size() + "人");
            employees = detail.getJobConfirm();
            for (RecruitEmployee employee : employees) {
                employee.setConfirm(mode == 2 ? 2 : 3);
            }
        } else {
            appliedBinding.leftView.setText("已申请" + detail.getJobUndetermin().size() + "人");
            employees = detail.getJobUndetermin();
        }
        return employees;
    }

    /**
     * Copies the job fields from detail, then adds the given type and position. jobId comes from
     * setJobId and is null if that was never called.
     */
    final ConfirmInfo buildConfirmInfo(String recruitType, int position) {
        ConfirmInfo info = new ConfirmInfo();
        info.setJobId(jobId);
        info.setSkill(detail.getSkill());
        info.setWorkContent(detail.getWork_content());
        info.setFrom(detail.getFrom());
        info.setTo(detail.getTo());
        info.setSalary(detail.getSalary());
        info.setRecruitType(recruitType);
        info.setPosition(position);
        return info;
    }

    /**
     * These listeners are created during field initialization, which runs after the constructor's
     * super call. Each holds this adapter, so it reads detail and mode at tap time.
     */
    private OnSingleClickListener evaluateClick = new EvaluateMoreListener(this);

    private OnSingleClickListener recommendMoreClick = new RecommendMoreListener(this);

    private OnSingleClickListener invitMoreClick = new InvitMoreListener(this);

    private OnSingleClickListener confirmMoreClick = new ConfirmMoreListener(this);

    /**
     * Reloads detail from item 0, which assumes the header is the first item, then builds the info
     * for the tapped technician. isConfirm travels as the type extra, and the section's recruit
     * type travels inside ConfirmInfo.
     */
    final void onTechnicianClick(int position, Employee employee, int isConfirm, String recruitType) {
        detail = (RecruitDetail) get(0);
        ConfirmInfo info = buildConfirmInfo(recruitType, position);
        getContext().startActivity(new Intent(getContext(), TechnicianInfoActivity.class)
                .putExtra("employee", employee)
                .putExtra("type", isConfirm)
                .putExtra("confirmInfo", info));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more:
                // This only expands; there is no path that collapses the header again.
                expanded = true;
                headerBinding.setEmployerMode(expanded);
                break;
        }
    }

    public interface EvaluateListener {
        void onEvaluate();
    }
}
