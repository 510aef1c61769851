/*
 * Forwards taps in the applied section's grid to the owning offer detail adapter with recruit type
 * "undetermin", the type onConfirmEvent maps back to that grid.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.entity.Employee;

class UndeterminedTechnicianListener implements TechnicianAdapter.OnTechnicianClickListener {
    final OfferDetailAdapter owner;

    UndeterminedTechnicianListener(OfferDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTechnicianClick(int position, Employee employee, int isConfirm) {
        owner.onTechnicianClick(position, employee, isConfirm, "undetermin");
    }
}
