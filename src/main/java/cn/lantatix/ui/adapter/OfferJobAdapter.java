/*
 * Drives a job-offer editing list. Row 0 is a header form, the last row is an add button, and the
 * rows between them are positions. The adapter itself is the callback for the area picker, the
 * summary and address dialogs, the pay-type and project-type dialogs, and the date range picker.
 * Each callback writes the chosen value into one OfferJobHeader and into the header row's binding.
 * Clicks on the add and position rows are forwarded to the OfferJobListener given to setListener.
 * Because the callbacks write through the captured header binding, the header row must be bound
 * before any dialog reports a value.
 */
package cn.lantatix.ui.adapter;

import android.app.Activity;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemAddBinding;
import cn.lantatix.databinding.ItemEditOfferHeaderBinding;
import cn.lantatix.databinding.ItemEditOfferPositionBinding;
import cn.lantatix.entity.OfferJobHeader;
import cn.lantatix.entity.ProjectType;
import cn.lantatix.ui.dialog.AreaPickerView;
import cn.lantatix.ui.dialog.PayTypeDialog;
import cn.lantatix.ui.dialog.ProjectTypeDialog;
import cn.lantatix.ui.dialog.SummaryDialog;

import com.bigkoo.pickerview.DateToDatePickerView;
import com.bigkoo.pickerview.listener.OnDateSelectListener;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Tasks;

public class OfferJobAdapter extends SimpleAdapter implements AreaPickerView.AreaSelectListener, SummaryDialog.SummaryListener, PayTypeDialog.PayTypeListener, ProjectTypeDialog.ProjectTypeListener, OnDateSelectListener {
    ProjectTypeDialog projectTypeDialog;
    Activity activity;
    /**
     * Captured when the header row is bound and replaced on each rebind; null until the first
     * bind.
     */
    private ItemEditOfferHeaderBinding binding;
    DateToDatePickerView datePicker;
    PayTypeDialog payTypeDialog;
    AreaPickerView cityPicker;
    SummaryDialog addressDialog;
    /**
     * Read by the row click listeners without a null check, so setListener must be called before
     * rows are tapped.
     */
    OfferJobListener listener;
    /**
     * The offer data collected from the header form; getHeader hands out this same instance.
     */
    private OfferJobHeader header;
    /**
     * One listener instance serves all six header rows registered in onBindViewBinding.
     */
    private OnSingleClickListener headerClickListener = new FilterClickListener(this);
    SummaryDialog summaryDialog;

    public interface OfferJobListener {
        void onAddPosition();

        void onPositionClick(int i);

        void onPositionDelete(int i);
    }

    public OfferJobAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        this.header = new OfferJobHeader();
        // Defaults to third-party payment, the same value onPayTypeSelected stores for any
        // non-zero position.
        this.header.setPayment("third_party");
        initHeader();
    }

    private void initHeader() {
        // Posting makes PanelInitializer run after the constructor returns, not inside it.
        Tasks.handler().post(new PanelInitializer(this));
    }

    public OfferJobHeader getHeader() {
        return this.header;
    }

    @Override
    public void onPayTypeSelected(int position) {
        // Position 0 means cash; any other value, e.g. 1, means third-party.
        if (position == 0) {
            this.header.setPayment("cash");
            this.binding.tvPayType.setText("现金支付");
            return;
        }
        this.header.setPayment("third_party");
        this.binding.tvPayType.setText("第三方支付");
    }

    @Override
    public void onProjectTypeSelected(ProjectType projectType) {
        // Stores the type id in the header and shows the type name in black, replacing the hint
        // colour.
        this.header.setProjectTypeId(projectType.getTypeId());
        this.binding.tvType.setText(projectType.getName());
        this.binding.tvType.setTextColor(getContext().getResources().getColor(R.color.text_black));
    }

    public void setListener(OfferJobListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSummarySubmit(String text, int id) {
        // Id 1 is the introduction and id 2 is the address; any other id is ignored. Empty text
        // restores the placeholder in the hint colour and leaves the previously stored header
        // value unchanged.
        switch (id) {
            case 1:
                if (Strings.isEmpty(text)) {
                    this.binding.tvSummary.setText("请填写");
                    this.binding.tvSummary.setTextColor(getContext().getResources().getColor(R.color.hintColor));
                    return;
                }
                this.header.setIntroduction(text);
                this.binding.tvSummary.setText(text);
                this.binding.tvSummary.setTextColor(getContext().getResources().getColor(R.color.text_black));
                return;
            case 2:
                if (Strings.isEmpty(text)) {
                    this.binding.tvAddress.setText("请填写");
                    this.binding.tvAddress.setTextColor(getContext().getResources().getColor(R.color.hintColor));
                    return;
                }
                this.header.setAddress(text);
                this.binding.tvAddress.setText(text);
                this.binding.tvAddress.setTextColor(getContext().getResources().getColor(R.color.text_black));
                return;
            default:
                return;
        }
    }

    @Override
    public void onAreaSelected(String provinceName, String cityName) {
        // The names are shown joined with no separator, e.g. province "A" and city "B" display as
        // "AB".
        this.header.setProvinceName(provinceName);
        this.header.setCityName(cityName);
        this.binding.tvCity.setText(provinceName + cityName);
        this.binding.tvCity.setTextColor(getContext().getResources().getColor(R.color.text_black));
    }

    @Override
    public void onCitySelected(String provinceCode, String cityCode) {
        // Only the codes are stored here; the visible city text is set by onAreaSelected.
        this.header.setProvinceId(provinceCode);
        this.header.setCityId(cityCode);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Checks run in order, so with 4 items 0 is the header, 3 is the add row, and 1 and 2 are
        // positions; with 1 item, row 0 is the header and no add row exists.
        return viewType == 0 ? R.layout.item_edit_offer_header : viewType == getItemCount() + (-1) ? R.layout.item_add : R.layout.item_edit_offer_position;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        super.onBindViewBinding(holder, position);
        switch (holder.getItemViewType()) {
            case R.layout.item_add:
                ItemAddBinding binding = (ItemAddBinding) holder.getBinding();
                // A fresh listener is attached on every bind of the add row.
                binding.getRoot().setOnClickListener(new AddPositionClickListener(this));
                return;
            case R.layout.item_edit_offer_header:
                this.binding = (ItemEditOfferHeaderBinding) holder.getBinding();
                this.binding.rlSummary.setOnClickListener(this.headerClickListener);
                this.binding.rlType.setOnClickListener(this.headerClickListener);
                this.binding.rlCity.setOnClickListener(this.headerClickListener);
                this.binding.rlAddress.setOnClickListener(this.headerClickListener);
                this.binding.rlDate.setOnClickListener(this.headerClickListener);
                this.binding.rlPayType.setOnClickListener(this.headerClickListener);
                // Shows the summary only when at least one position row sits between header and
                // add row, e.g. 3 items shows it and 2 hides it.
                if (getItemCount() > 2)
                    this.binding.setShowSummary(true);
                else
                    this.binding.setShowSummary(false);
                return;
            case R.layout.item_edit_offer_position:
                ItemEditOfferPositionBinding binding2 = (ItemEditOfferPositionBinding) holder.getBinding();
                // Delete reports the position captured at bind time, while edit keeps the holder
                // and reads its position when clicked.
                binding2.rlDelete.setOnClickListener(new PositionDeleteClickListener(this, position));
                binding2.rlEdit.setOnClickListener(new PositionEditClickListener(this, holder));
                return;
            default:
                return;
        }
    }

    @Override
    public void onDateSelect(String startDate, String endDate) {
        this.header.setFrom(startDate);
        this.header.setTo(endDate);
        // Stores both dates in the header and shows them joined as start, " 至 ", end, in black.
        this.binding.tvDate.setText(startDate + " 至 " + endDate);
        this.binding.tvDate.setTextColor(getContext().getResources().getColor(R.color.text_black));
    }
}
