/*
 * Shows recruit employees in one cell layout. On tap it hands a slimmed Employee, plus that
 * employee's confirm state, to one optional listener through TechnicianItemClickListener. The
 * offer detail adapter creates one of these per section and gives each its own listener.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemOfferTechnicianBinding;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.RecruitEmployee;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class TechnicianAdapter extends SimpleAdapter {

    OnTechnicianClickListener listener;

    private int columns = 2;

    public TechnicianAdapter(Context context) {
        super(context);
    }

    public void setOnTechnicianClickListener(OnTechnicianClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_offer_technician;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case R.layout.item_offer_technician:
                // The item is fetched by adapter position, but the listener gets the position
                // argument, which callers pass back as the grid index.
                RecruitEmployee employee = (RecruitEmployee) get(viewHolder.getAdapterPosition());
                ItemOfferTechnicianBinding binding = (ItemOfferTechnicianBinding) viewHolder.getBinding();
                binding.getRoot().setOnClickListener(new TechnicianItemClickListener(this, employee, position));
                break;
        }
    }

    public interface OnTechnicianClickListener {
        void onTechnicianClick(int position, Employee employee, int isCofirm);
    }
}
