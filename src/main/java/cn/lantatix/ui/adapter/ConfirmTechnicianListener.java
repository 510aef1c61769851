/*
 * Forwards taps on a technician in the confirmed grid to the owning offer detail adapter, tagged
 * with an empty recruit type.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.entity.Employee;

class ConfirmTechnicianListener implements TechnicianAdapter.OnTechnicianClickListener {
    final OfferDetailAdapter owner;

    ConfirmTechnicianListener(OfferDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTechnicianClick(int position, Employee employee, int isConfirm) {
        owner.onTechnicianClick(position, employee, isConfirm, "");
    }
}
